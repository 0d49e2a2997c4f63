/*
 * Bundles the paid-content dialog's views: a pay toggle image, price and total inputs, an image
 * checkbox with its row and label, and cancel and confirm actions. There is no inflate, so the
 * caller finds each view and passes it in.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CircleDynamicPayBinding {
  public final LinearLayout rootView;
  public final CheckBox cbImage;
  public final EditText etPrice;
  public final EditText etTotal;
  public final ImageView ivOpenPay;
  public final LinearLayout llImage;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvTextImage;

  /**
   * Stores each argument as given, with no checks, so argument order must match the fields.
   */
  public CircleDynamicPayBinding(LinearLayout rootView, CheckBox cbImage, EditText etPrice, EditText etTotal, ImageView ivOpenPay, LinearLayout llImage, TextView tvCancel, TextView tvConfirm, TextView tvTextImage) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.etPrice = etPrice;
    this.etTotal = etTotal;
    this.ivOpenPay = ivOpenPay;
    this.llImage = llImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTextImage = tvTextImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
