/*
 * Holds a result dialog's root, confirm text and diamond-count text, all supplied by the caller.
 * Nothing here writes the count, so its owner must set it.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CircleSignInSuccessBinding {
  public final LinearLayout rootView;
  public final TextView tvConfirm;
  public final TextView tvDiamondNumber;

  public CircleSignInSuccessBinding(LinearLayout rootView, TextView tvConfirm, TextView tvDiamondNumber) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvDiamondNumber = tvDiamondNumber;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
