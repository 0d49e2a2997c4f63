/*
 * Inflates the guard-list screen and holds typed references to its views, each looked up once by
 * id when the binding is built. inflate is the only way to create one; callers then attach getRoot
 * and use the final fields.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

public final class ActivityCircleGuardListBinding {
  public final LinearLayout rootView;
  public final LinearLayout llTitle;
  public final ImageView ivBack;
  public final LinearLayout llHeader;
  public final ImageView ivAvatar;
  public final TextView tvNick;
  public final TextView tvScore;
  public final TextView tvRanking;
  public final TextView rlBuyVip;
  public final ImageView ivAvatarFirst;
  public final TextView tvNickFirst;
  public final TextView tvIFirst;
  public final ImageView ivAvatarSecond;
  public final TextView tvNickSecond;
  public final TextView tvISecond;
  public final ImageView ivAvatarThird;
  public final TextView tvNickThird;
  public final TextView tvIThird;
  public final RecyclerView rv;

  /**
   * findViewById returns null when no view in the tree has the id, so a field can be null if the
   * layout lacks that id. A view of the wrong class fails the implicit cast with
   * ClassCastException.
   */
  private ActivityCircleGuardListBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.llTitle = rootView.findViewById(R.id.ll_title);
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.llHeader = rootView.findViewById(R.id.ll_header);
    this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    this.tvNick = rootView.findViewById(R.id.tv_nick);
    this.tvScore = rootView.findViewById(R.id.tv_score);
    this.tvRanking = rootView.findViewById(R.id.tv_ranking);
    // rlBuyVip is declared TextView, so the view with id rl_buy_vip must be a TextView or a
    // subclass of one.
    this.rlBuyVip = rootView.findViewById(R.id.rl_buy_vip);
    this.ivAvatarFirst = rootView.findViewById(R.id.iv_avatar_first);
    this.tvNickFirst = rootView.findViewById(R.id.tv_nick_first);
    this.tvIFirst = rootView.findViewById(R.id.tv_i_first);
    this.ivAvatarSecond = rootView.findViewById(R.id.iv_avatar_second);
    this.tvNickSecond = rootView.findViewById(R.id.tv_nick_second);
    this.tvISecond = rootView.findViewById(R.id.tv_i_second);
    this.ivAvatarThird = rootView.findViewById(R.id.iv_avatar_third);
    this.tvNickThird = rootView.findViewById(R.id.tv_nick_third);
    this.tvIThird = rootView.findViewById(R.id.tv_i_third);
    this.rv = rootView.findViewById(R.id.rv);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCircleGuardListBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied. The cast throws
    // ClassCastException unless the layout's root is a LinearLayout.
    return new ActivityCircleGuardListBinding((LinearLayout) inflater.inflate(R.layout.activity_circle_guard_list, null, false));
  }
}
