/*
 * Holds the two working views of the verify-code dialog layout. inflate builds the layout with no
 * parent, and the constructor then looks up the code field and the confirm button by id inside it,
 * so either field is null if the layout lacks that id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class DialogVerifyCodeBinding {
  public final LinearLayout rootView;
  public final EditText codeEdit;
  public final TextView confirmButton;

  private DialogVerifyCodeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.codeEdit = rootView.findViewById(R.id.code_edit);
    this.confirmButton = rootView.findViewById(R.id.confirm_button);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogVerifyCodeBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container. The cast throws
    // if the layout's root is not a LinearLayout.
    return new DialogVerifyCodeBinding((LinearLayout) inflater.inflate(R.layout.dialog_verify_code, null, false));
  }
}
