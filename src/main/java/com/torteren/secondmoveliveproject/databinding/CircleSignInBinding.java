/*
 * Holds a root layout and its confirm text, both supplied by the caller and stored as given with
 * no checks.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CircleSignInBinding {
  public final LinearLayout rootView;
  public final TextView tvConfirm;

  public CircleSignInBinding(LinearLayout rootView, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
