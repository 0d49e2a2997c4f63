/*
 * Inflates the circle settings screen and keeps final references to its views, found by id once in
 * the private constructor. inflate is the only way to build an instance; the caller then shows
 * getRoot and wires up the fields. Fields typed only as View, such as vManager and vStatistics,
 * expose nothing beyond View methods unless cast.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

public final class ActivityCircleSettingBinding {
  public final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final TextView tvTitle;
  public final ImageView ivMore;
  public final ImageView ivCover;
  public final TextView tvCircleId;
  public final TextView tvAddTime;
  public final TextView tvExpiration;
  public final ImageView ivAvatar;
  public final TextView tvNick;
  public final ImageView ivModifyInfo;
  public final TextView tvShare;
  public final LinearLayout llMember;
  public final TextView tvMemberCount;
  public final View vManager;
  public final TextView llManager;
  public final View vWx;
  public final LinearLayout llWx;
  public final TextView tvWxSet;
  public final View vOrder;
  public final TextView llOrder;
  public final TextView llSignIn;
  public final View vReceive;
  public final View llQuestion;
  public final View vStatistics;
  public final LinearLayout llStatistics;
  public final RecyclerView rvStatistics;

  private ActivityCircleSettingBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // llRoot is the same object as rootView, not a child found by id, so both names refer to the
    // one root view.
    this.llRoot = rootView;
    // Lookups run against the inflated root. findViewById returns null for an id missing from the
    // layout, and a view whose class does not match the field's declared type throws
    // ClassCastException here.
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.ivMore = rootView.findViewById(R.id.iv_more);
    this.ivCover = rootView.findViewById(R.id.iv_cover);
    this.tvCircleId = rootView.findViewById(R.id.tv_circle_id);
    this.tvAddTime = rootView.findViewById(R.id.tv_add_time);
    this.tvExpiration = rootView.findViewById(R.id.tv_expiration);
    this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    this.tvNick = rootView.findViewById(R.id.tv_nick);
    this.ivModifyInfo = rootView.findViewById(R.id.iv_modify_info);
    this.tvShare = rootView.findViewById(R.id.tv_share);
    this.llMember = rootView.findViewById(R.id.ll_member);
    this.tvMemberCount = rootView.findViewById(R.id.tv_member_count);
    this.vManager = rootView.findViewById(R.id.v_manager);
    // llManager, llOrder and llSignIn are declared TextView while llWx and llStatistics are
    // LinearLayout, so each id's view must match its own field's type.
    this.llManager = rootView.findViewById(R.id.ll_manager);
    this.vWx = rootView.findViewById(R.id.v_wx);
    this.llWx = rootView.findViewById(R.id.ll_wx);
    this.tvWxSet = rootView.findViewById(R.id.tv_wx_set);
    this.vOrder = rootView.findViewById(R.id.v_order);
    this.llOrder = rootView.findViewById(R.id.ll_order);
    this.llSignIn = rootView.findViewById(R.id.ll_sign_in);
    this.vReceive = rootView.findViewById(R.id.v_receive);
    // llQuestion is typed View, so any view class works for it.
    this.llQuestion = rootView.findViewById(R.id.ll_question);
    this.vStatistics = rootView.findViewById(R.id.v_statistics);
    this.llStatistics = rootView.findViewById(R.id.ll_statistics);
    this.rvStatistics = rootView.findViewById(R.id.rv_statistics);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCircleSettingBinding inflate(LayoutInflater inflater) {
    // The null parent with attachToRoot false leaves the root unattached and its layout_
    // attributes unapplied. A root that is not a LinearLayout fails the cast.
    return new ActivityCircleSettingBinding((LinearLayout) inflater.inflate(R.layout.activity_circle_setting, null, false));
  }
}
