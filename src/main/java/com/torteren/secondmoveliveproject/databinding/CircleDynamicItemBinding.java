/*
 * Holds the views of one post row: texts for counts, place, price and content; images for avatar,
 * video cover and like; a RecyclerView of photos; and plain Views for sections and tags. The
 * private constructor resolves all of them by id once, and inflate builds one binding per row for
 * a given parent. The fields are final, so a binding keeps the same view references for its whole
 * life.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

public final class CircleDynamicItemBinding {
  public final LinearLayout rootView;
  public final TextView tvBrowseCount, tvPosition, tvCircleName, tvBuyUserNum, tvBuyMoneyNum, tvPrice, tvPayPrice,
      tvVoiceTime, tvNick, tvTitle, tvContent, tvTime, tvLaudCount;
  public final ImageView ivAvatar, ivVideoCover, ivLaud;
  public final RecyclerView rvPhoto;
  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast;
   * tvTop, tvEssence and tvRejectReason need a cast before any text can be set on them.
   */
  public final View viewRoleInfo, tagVideoPaid, tagImagePaid, tagOwnerPaid, llLocation, llCircle, ivMore, llPay, tvTop,
      tvEssence, llVoice, rlVideo, tvRejectReason, llLaud;

  /**
   * Each lookup returns null when circle_dynamic_item lacks the id. A view whose class does not
   * match its field's declared type throws ClassCastException on assignment.
   */
  private CircleDynamicItemBinding(LinearLayout v) {
    rootView = v;
    tvBrowseCount = v.findViewById(R.id.tv_browse_count);
    tvPosition = v.findViewById(R.id.tv_position);
    tvCircleName = v.findViewById(R.id.tv_circle_name);
    tvBuyUserNum = v.findViewById(R.id.tv_buy_user_num);
    tvBuyMoneyNum = v.findViewById(R.id.tv_buy_money_num);
    tvPrice = v.findViewById(R.id.tv_price);
    tvPayPrice = v.findViewById(R.id.tv_pay_price);
    tvVoiceTime = v.findViewById(R.id.tv_voice_time);
    tvNick = v.findViewById(R.id.tv_nick);
    tvTitle = v.findViewById(R.id.tv_title);
    tvContent = v.findViewById(R.id.tv_content);
    tvTime = v.findViewById(R.id.tv_time);
    tvLaudCount = v.findViewById(R.id.tv_laud_count);
    ivAvatar = v.findViewById(R.id.iv_avatar);
    ivVideoCover = v.findViewById(R.id.iv_video_cover);
    ivLaud = v.findViewById(R.id.iv_laud);
    rvPhoto = v.findViewById(R.id.rv_photo);
    viewRoleInfo = v.findViewById(R.id.view_role_info);
    tagVideoPaid = v.findViewById(R.id.tag_video_paid);
    tagImagePaid = v.findViewById(R.id.tag_image_paid);
    tagOwnerPaid = v.findViewById(R.id.tag_owner_paid);
    llLocation = v.findViewById(R.id.ll_location);
    llCircle = v.findViewById(R.id.ll_circle);
    ivMore = v.findViewById(R.id.iv_more);
    llPay = v.findViewById(R.id.ll_pay);
    tvTop = v.findViewById(R.id.tv_top);
    tvEssence = v.findViewById(R.id.tv_essence);
    llVoice = v.findViewById(R.id.ll_voice);
    rlVideo = v.findViewById(R.id.rl_video);
    tvRejectReason = v.findViewById(R.id.tv_reject_reason);
    llLaud = v.findViewById(R.id.ll_laud);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates circle_dynamic_item for parent without attaching it (the RecyclerView attaches rows). */
  public static CircleDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The cast requires the layout root to be a LinearLayout.
    return new CircleDynamicItemBinding((LinearLayout) inflater.inflate(R.layout.circle_dynamic_item, parent, false));
  }
}
