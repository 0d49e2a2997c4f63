/*
 * Inflates a dialog with a content text and a confirm text, each resolved once by id. Callers
 * create it through inflate and then show getRoot.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class DialogRejectReasonBinding {
  public final LinearLayout rootView;
  public final TextView tvContent;
  public final TextView tvConfirm;

  private DialogRejectReasonBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvContent = rootView.findViewById(R.id.tv_content);
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRejectReasonBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes, and the cast fails unless the root is a
    // LinearLayout.
    return new DialogRejectReasonBinding((LinearLayout) inflater.inflate(R.layout.dialog_reject_reason, null, false));
  }
}
