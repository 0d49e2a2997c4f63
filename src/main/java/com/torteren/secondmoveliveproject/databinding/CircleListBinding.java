/*
 * Pairs a root layout with its circle RecyclerView. The caller supplies both views, and they are
 * kept as given.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleListBinding {
  public final LinearLayout rootView;
  public final RecyclerView rvCircle;

  public CircleListBinding(LinearLayout rootView, RecyclerView rvCircle) {
    this.rootView = rootView;
    this.rvCircle = rvCircle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
