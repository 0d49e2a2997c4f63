/*
 * Inflates the guard price editor and holds its back button, guard image, month, year and forever
 * price inputs, and save action, each found once by id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class CircleGuardModifyBinding {
  public final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final ImageView ivGuard;
  public final EditText etPriceMonth;
  public final EditText etPriceYear;
  public final EditText etPriceForever;
  public final TextView tvSave;

  private CircleGuardModifyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // llRoot is rootView itself.
    this.llRoot = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.ivGuard = rootView.findViewById(R.id.iv_guard);
    // These EditText fields are null if the layout lacks their ids, and a view of another class
    // fails the cast.
    this.etPriceMonth = rootView.findViewById(R.id.et_price_month);
    this.etPriceYear = rootView.findViewById(R.id.et_price_year);
    this.etPriceForever = rootView.findViewById(R.id.et_price_forever);
    this.tvSave = rootView.findViewById(R.id.tv_save);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CircleGuardModifyBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes, and the root must be a LinearLayout.
    return new CircleGuardModifyBinding((LinearLayout) inflater.inflate(R.layout.circle_guard_modify, null, false));
  }
}
