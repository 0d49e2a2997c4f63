/*
 * Holds a choice dialog's title, cancel action and three rows for month, year and forever, all
 * passed in by the caller and stored unchecked.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CirclePayModelBinding {
  public final LinearLayout rootView;
  public final LinearLayout llForever;
  public final LinearLayout llMonth;
  public final LinearLayout llYear;
  public final TextView tvCancel;
  public final TextView tvTitle;

  /**
   * Parameters run forever, month, year, so a call must list the forever row first.
   */
  public CirclePayModelBinding(LinearLayout rootView, LinearLayout llForever, LinearLayout llMonth, LinearLayout llYear, TextView tvCancel, TextView tvTitle) {
    this.rootView = rootView;
    this.llForever = llForever;
    this.llMonth = llMonth;
    this.llYear = llYear;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
