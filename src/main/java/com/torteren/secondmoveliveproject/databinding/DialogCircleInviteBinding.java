/*
 * Inflates the invite dialog and holds its title text, content layout and content text, each found
 * once by id in the private constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class DialogCircleInviteBinding {
  public final LinearLayout rootView;
  public final TextView tvTitle;
  public final LinearLayout contentLayout;
  public final TextView tvContent;

  private DialogCircleInviteBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.contentLayout = rootView.findViewById(R.id.content_layout);
    this.tvContent = rootView.findViewById(R.id.tv_content);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCircleInviteBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes, and the cast requires a
    // LinearLayout root. A missing id leaves its field null.
    return new DialogCircleInviteBinding((LinearLayout) inflater.inflate(R.layout.dialog_circle_invite, null, false));
  }
}
