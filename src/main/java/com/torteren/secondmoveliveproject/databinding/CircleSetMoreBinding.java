/*
 * Holds a sheet's views: a cancel text and a single action text, both passed in by the caller.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CircleSetMoreBinding {
  public final LinearLayout rootView;
  public final TextView tvCancel;
  /** The tv_val1 view: the dialog's one action, whose text its opener sets. */
  public final TextView actionText;

  /**
   * There are no null checks, so the fields hold exactly what the caller passes.
   */
  public CircleSetMoreBinding(LinearLayout rootView, TextView tvCancel, TextView tvVal1) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.actionText = tvVal1;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
