/*
 * Holds references to every view of the group-join screen, all passed in by the caller after they
 * have been found. The constructor only copies them into final fields, so nothing here looks a
 * view up, checks it or guards against null. Code using the class reads the public fields directly
 * and attaches the screen through getRoot.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_group_join; rlRoot is its root.
 */
public final class GroupJoinBinding {
    /**
     * Kept private and returned only by getRoot; the same reference is also published as rlRoot.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rlRoot;
    public final ConstraintLayout clEnter;
    public final ImageView ivBack;
    public final ImageView ivCover;
    public final ImageView ivWchat;
    public final ImageView ivZfb;
    public final LinearLayout llCircleInfo;
    public final LinearLayout llEarnings;
    public final LinearLayout llLeft;
    public final LinearLayout llPay;
    public final LinearLayout llQuit;
    public final LinearLayout llRight;
    /**
     * llRoot is a separate LinearLayout, distinct from rootView and rlRoot, and is not the
     * screen's root despite its name.
     */
    public final LinearLayout llRoot;
    public final LinearLayout llSignInModel;
    public final LinearLayout llWchat;
    public final LinearLayout llZfb;
    public final ProgressBar pbDiamond;
    public final RecyclerView rvSign;
    public final RecyclerView rvUser;
    public final TextView tvBrowserNum;
    public final TextView tvCircleId;
    public final TextView tvDiamond;
    public final TextView tvDuration;
    public final TextView tvIntro;
    public final TextView tvModel;
    public final TextView tvOnlienNum;
    public final TextView tvPrice;
    public final TextView tvPrizePool;
    public final TextView tvSave;
    public final TextView tvSignInNum;
    public final TextView tvTitle;

    /**
     * Takes 31 views: the root first, then the other fields grouped by type in alphabetical order
     * and by name within each type. Many arguments share a type, so a caller passing them out of
     * order still compiles and silently puts views in the wrong fields.
     */
    public GroupJoinBinding(RelativeLayout rootView,
            ConstraintLayout clEnter,
            ImageView ivBack,
            ImageView ivCover,
            ImageView ivWchat,
            ImageView ivZfb,
            LinearLayout llCircleInfo,
            LinearLayout llEarnings,
            LinearLayout llLeft,
            LinearLayout llPay,
            LinearLayout llQuit,
            LinearLayout llRight,
            LinearLayout llRoot,
            LinearLayout llSignInModel,
            LinearLayout llWchat,
            LinearLayout llZfb,
            ProgressBar pbDiamond,
            RecyclerView rvSign,
            RecyclerView rvUser,
            TextView tvBrowserNum,
            TextView tvCircleId,
            TextView tvDiamond,
            TextView tvDuration,
            TextView tvIntro,
            TextView tvModel,
            TextView tvOnlienNum,
            TextView tvPrice,
            TextView tvPrizePool,
            TextView tvSave,
            TextView tvSignInNum,
            TextView tvTitle) {
        this.rootView = rootView;
        // There is no separate rlRoot argument; the root is reused, so rlRoot and getRoot() always
        // return the same object.
        this.rlRoot = rootView;
        this.clEnter = clEnter;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivWchat = ivWchat;
        this.ivZfb = ivZfb;
        this.llCircleInfo = llCircleInfo;
        this.llEarnings = llEarnings;
        this.llLeft = llLeft;
        this.llPay = llPay;
        this.llQuit = llQuit;
        this.llRight = llRight;
        this.llRoot = llRoot;
        this.llSignInModel = llSignInModel;
        this.llWchat = llWchat;
        this.llZfb = llZfb;
        this.pbDiamond = pbDiamond;
        this.rvSign = rvSign;
        this.rvUser = rvUser;
        this.tvBrowserNum = tvBrowserNum;
        this.tvCircleId = tvCircleId;
        this.tvDiamond = tvDiamond;
        this.tvDuration = tvDuration;
        this.tvIntro = tvIntro;
        this.tvModel = tvModel;
        this.tvOnlienNum = tvOnlienNum;
        this.tvPrice = tvPrice;
        this.tvPrizePool = tvPrizePool;
        this.tvSave = tvSave;
        this.tvSignInNum = tvSignInNum;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the RelativeLayout passed first to the constructor; this is the view to attach to
     * the window.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
