/*
 * Inflates an action dialog with a title and an llActions container, each looked up once by id.
 * inflate is the only entry point.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class DialogMoreActionBinding {
  public final LinearLayout rootView;
  public final TextView tvTitle;
  public final LinearLayout llActions;

  private DialogMoreActionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    // llActions is a LinearLayout, and it is null if the layout has no ll_actions id.
    this.llActions = rootView.findViewById(R.id.ll_actions);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMoreActionBinding inflate(LayoutInflater inflater) {
    return new DialogMoreActionBinding((LinearLayout) inflater.inflate(R.layout.dialog_more_action, null, false));
  }
}
