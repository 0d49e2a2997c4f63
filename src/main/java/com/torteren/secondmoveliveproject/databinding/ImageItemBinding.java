/*
 * Wraps an already inflated image item whose root is a FrameLayout. bind casts the view, and the
 * constructor looks up the image and the two pay text views inside it; a field stays null when its
 * id is absent.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class ImageItemBinding {
  public final FrameLayout rootView;
  public final ImageView ivImage;
  public final TextView tvPay;
  public final TextView tvPayShowTip;

  private ImageItemBinding(FrameLayout rootView) {
    this.rootView = rootView;
    ivImage = rootView.findViewById(R.id.iv_image);
    tvPay = rootView.findViewById(R.id.tv_pay);
    tvPayShowTip = rootView.findViewById(R.id.tv_pay_show_tip);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding bind(View view) {
    // Throws ClassCastException when the view is not a FrameLayout.
    return new ImageItemBinding((FrameLayout) view);
  }
}
