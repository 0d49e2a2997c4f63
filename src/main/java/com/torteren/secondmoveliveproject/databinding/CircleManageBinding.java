/*
 * Inflates the circle management screen and keeps final references to its LinearLayouts with their
 * ImageViews, plain Views, and TextViews for notice, permission and guard. The private constructor
 * resolves every id once, and inflate is the only way to create an instance.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torteren.secondmoveliveproject.R;

public final class CircleManageBinding {
  public final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  /**
   * llNotice, llPermission and llGuard are declared TextView, so the views with those ids must be
   * TextViews or subclasses of one.
   */
  public final TextView llNotice;
  /**
   * The v-prefixed fields are typed View, so any view class fits, and only View methods are
   * reachable without a cast.
   */
  public final View vNotice;
  public final LinearLayout llShareDynamic;
  public final ImageView ivShareDynamic;
  public final View vShare;
  public final LinearLayout llJoinModel;
  public final TextView tvJoinModel;
  public final View vJoinModel;
  public final LinearLayout llShow;
  public final ImageView ivShow;
  public final View vShow;
  public final LinearLayout llOnline;
  public final ImageView ivOnline;
  public final View vOnline;
  public final LinearLayout llSignIn;
  public final ImageView ivSignIn;
  public final View vSignIn;
  public final TextView llPermission;
  public final TextView llGuard;

  private CircleManageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // llRoot names the same root object, so changes made through either field affect one view.
    this.llRoot = rootView;
    // findViewById gives null for an absent id, and the implicit cast throws ClassCastException on
    // a type mismatch.
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.llNotice = rootView.findViewById(R.id.ll_notice);
    this.vNotice = rootView.findViewById(R.id.v_notice);
    this.llShareDynamic = rootView.findViewById(R.id.ll_share_dynamic);
    this.ivShareDynamic = rootView.findViewById(R.id.iv_share_dynamic);
    this.vShare = rootView.findViewById(R.id.v_share);
    this.llJoinModel = rootView.findViewById(R.id.ll_join_model);
    this.tvJoinModel = rootView.findViewById(R.id.tv_join_model);
    this.vJoinModel = rootView.findViewById(R.id.v_join_model);
    this.llShow = rootView.findViewById(R.id.ll_show);
    this.ivShow = rootView.findViewById(R.id.iv_show);
    this.vShow = rootView.findViewById(R.id.v_show);
    this.llOnline = rootView.findViewById(R.id.ll_online);
    this.ivOnline = rootView.findViewById(R.id.iv_online);
    this.vOnline = rootView.findViewById(R.id.v_online);
    this.llSignIn = rootView.findViewById(R.id.ll_sign_in);
    this.ivSignIn = rootView.findViewById(R.id.iv_sign_in);
    this.vSignIn = rootView.findViewById(R.id.v_sign_in);
    this.llPermission = rootView.findViewById(R.id.ll_permission);
    this.llGuard = rootView.findViewById(R.id.ll_guard);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CircleManageBinding inflate(LayoutInflater inflater) {
    // The root must be a LinearLayout for the cast to pass.
    return new CircleManageBinding((LinearLayout) inflater.inflate(R.layout.circle_manage, null, false));
  }
}
