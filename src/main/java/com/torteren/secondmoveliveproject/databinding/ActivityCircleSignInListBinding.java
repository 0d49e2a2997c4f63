/*
 * Inflates the sign-in list screen and holds its views: a back button, a ViewPager with left and
 * right pointer images, and a SmartRefreshLayout around a RecyclerView. The private constructor
 * resolves each id once, and inflate is the only entry point.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

public final class ActivityCircleSignInListBinding {
  public final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final ViewPager vpSignIn;
  public final ImageView pointerLeft;
  public final ImageView pointerRight;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvCircleSignIn;

  private ActivityCircleSignInListBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // llRoot aliases rootView rather than looking up a child.
    this.llRoot = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.vpSignIn = rootView.findViewById(R.id.vp_sign_in);
    this.pointerLeft = rootView.findViewById(R.id.pointer_left);
    this.pointerRight = rootView.findViewById(R.id.pointer_right);
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    this.rvCircleSignIn = rootView.findViewById(R.id.rv_circle_sign_in);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCircleSignInListBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent drops the root's layout_ attributes, and the cast requires a
    // LinearLayout root.
    return new ActivityCircleSignInListBinding((LinearLayout) inflater.inflate(R.layout.activity_circle_sign_in_list, null, false));
  }
}
