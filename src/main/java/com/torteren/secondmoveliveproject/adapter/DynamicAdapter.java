/*
 * Binds feed posts from a public list into RecyclerView rows, one inflated layout per row, and
 * gives each row's taps to small listener classes that hold this adapter and the row position. The
 * list is filled from outside this class; the listeners read it back at tap time, and the heart
 * callback changes it in place. Like and more taps go to the public actionListener, while other
 * taps start activities or network calls through the stored context. Each post's images are shown
 * in a nested ImageAdapter grid.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public final class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Used for inflation, image loading, resources, shared preferences and starting activities; the
   * listener classes read it directly.
   */
  Context context;
  /**
   * Receives like and more taps by position; this class does not assign it, so the owner must set
   * it before those rows are tapped.
   */
  public ActionListener actionListener;
  public interface ActionListener {
    void onMoreClick(int position);
    void onLikeClick(int position);
  }
  /**
   * Positions handed to listeners index into this list, and BeckoningCallback changes its items in
   * place before calling notifyDataSetChanged.
   */
  public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();

  public DynamicAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
    return new DynamicViewHolder(view);
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position makes every row its own view type, so a holder is only reused for the
    // same position and a new holder is created for each new position.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Caches the row's views once in the constructor; HeartClickListener and BeckoningCallback reach
   * rlHeart and tvChat through it.
   */
  public final class DynamicViewHolder extends RecyclerView.ViewHolder {
     TextView nickname;
     ImageView iv_headFram;
     ImageView iv_GuiZU_image;
     TextView messageText;
     TextView createTime;
     private LinearLayout commentLayout;
     private LinearLayout headLayout;
     LinearLayout likeLayout;
     ImageFilterView avatar;
     ImageView likeIcon;
     ImageView sex_image;
     TextView likeCount;
     TextView tv_pinglunNum;
     TextView shareCount;
     final TextView tvChat;
     RecyclerView imageRecycler;
     final RelativeLayout rlHeart;
     final RelativeLayout chatLayout;
     final LinearLayout shareLayout;
     LinearLayout llCircle;
     LinearLayout recommendLayout;
     ImageView  recommendIcon;
     TextView  circleName;
     TextView  tvType;
     RelativeLayout rl_moreOnclick;
     final ImageView ivHeartGif;

    public DynamicViewHolder(View view) {
      super(view);
      iv_headFram=view.findViewById(R.id.iv_headFram);
      iv_GuiZU_image=view.findViewById(R.id.iv_GuiZU_image);
      rl_moreOnclick=view.findViewById(R.id.rl_moreOnclick);
      likeLayout = view.findViewById(R.id.ll_dianZan);
      likeIcon = view.findViewById(R.id.iv_isDianZan);
      shareCount = view.findViewById(R.id.tv_shareNum);
      tv_pinglunNum = view.findViewById(R.id.tv_pinglunNum);
      likeCount = view.findViewById(R.id.tv_dianZan);
      commentLayout = view.findViewById(R.id.ll_pinglun);
      headLayout = view.findViewById(R.id.linyout_hread);
      avatar = view.findViewById(R.id.image_heard);
      nickname = view.findViewById(R.id.nickname);
      messageText = view.findViewById(R.id.message_item);
      imageRecycler = view.findViewById(R.id.recyc_image_view);
      tvChat = view.findViewById(R.id.tvChat);
      rlHeart = view.findViewById(R.id.rlHeart);
      ivHeartGif = view.findViewById(R.id.ivHeartGif);
      chatLayout = view.findViewById(R.id.rl_chatLL);
      shareLayout = view.findViewById(R.id.ll_shareFX);
      sex_image = view.findViewById(R.id.sex_image);
      createTime = view.findViewById(R.id.creationtime);
      recommendLayout = view.findViewById(R.id.ll_recommend);
      tvType = view.findViewById(R.id.tv_recommend);
      recommendIcon = view.findViewById(R.id.iv_reommend);
      llCircle = view.findViewById(R.id.ll_circle);
      circleName = view.findViewById(R.id.tv_circle_name);
    }
  }

  //根据类型文字取标签样式，未知类型为-1
  private int getLeiXing(String type) {
    // A String switch calls hashCode on its argument, so type must not be null; the caller checks
    // isEmpty first, and text that does not match exactly falls to -1.
    switch (type) {
      case "\u73a9\u642d\u5b50":
        return 1;
      case "\u804a\u642d\u5b50":
        return 3;
      case "\u996d\u642d\u5b50":
        return 2;
      case "\u5c0f\u4f17\u642d\u5b50":
        return 0;
      default:
        return -1;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates DynamicViewHolder.
    DynamicViewHolder viewHolder = (DynamicViewHolder) holder;
    viewHolder.nickname.setText("" + dataList.get(position).getNick());
    int isBeckoning = dataList.get(position).getIsBeckoning();
    int dzstate = dataList.get(position).getDzstate();
    String guizu = dataList.get(position).getMedal();
    String time = dataList.get(position).getFabuTime();
    String message = dataList.get(position).getMessage();
    String toushi = dataList.get(position).getToushi();//头饰
    // getImageList must not be null here; its size decides below whether the grid is hidden and
    // how many columns it has.
    int size = dataList.get(position).getImageList().size();
    ImageLoader.load(dataList.get(position).getPic(),viewHolder.avatar);//设置头像
    // Visibility is reset first because a rebound holder may still be GONE; sex 1 and 2 pick the
    // icons and any other value hides the view.
    viewHolder.sex_image.setVisibility(View.VISIBLE);
    if(dataList.get(position).getSex()==1){
      viewHolder.sex_image.setImageResource(R.drawable.man_icon);
    }else if(dataList.get(position).getSex()==2){
      viewHolder.sex_image.setImageResource(R.drawable.girl_icon);
    }else{
      viewHolder.sex_image.setVisibility(View.GONE);
    }
    // If definition is null this shows the text null, but the tag layout is then hidden just
    // below.
    viewHolder.tvType.setText(""+dataList.get(position).definition);
    LinearLayout llRecommend = viewHolder.recommendLayout;
    ImageView ivRecommend = viewHolder.recommendIcon;
    TextView tvRecommend = viewHolder.tvType;
    String recoment = dataList.get(position).definition;
    if(TextUtils.isEmpty(recoment)){
      llRecommend.setVisibility(View.GONE);
    }else{
      tvRecommend.setText(recoment);
      llRecommend.setVisibility(View.VISIBLE);

      // Example: text matching the second case maps to 3 and gets ic_tag4 with the tag_4 colour;
      // text matching none of the four returns -1 and the default repeats the index 0 style.
      switch (getLeiXing(recoment)){
        case 0:
          ivRecommend.setImageResource(R.drawable.ic_tag1);
          llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
          tvRecommend.setTextColor(context.getResources().getColor(R.color.tag_1));
          break;
        case 1:
          ivRecommend.setImageResource(R.drawable.ic_tag2);
          llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
          tvRecommend.setTextColor(context.getResources().getColor(R.color.tag_2));
          break;
        case 2:
          ivRecommend.setImageResource(R.drawable.ic_tag3);
          llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
          tvRecommend.setTextColor(context.getResources().getColor(R.color.tag_3));
          break;
        case 3:
          ivRecommend.setImageResource(R.drawable.ic_tag4);
          llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
          tvRecommend.setTextColor(context.getResources().getColor(R.color.tag_4));
          break;
        default:
          ivRecommend.setImageResource(R.drawable.ic_tag1);
          llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
          tvRecommend.setTextColor(context.getResources().getColor(R.color.tag_1));
      }
    }
    //时间
    viewHolder.createTime.setText(""+time);
    //文字
    viewHolder.messageText.setText("" + message);
    //点赞数
    viewHolder.likeCount.setText("" + dataList.get(position).getGivenum());
    //评论数
    viewHolder.tv_pinglunNum.setText("" + dataList.get(position).getCommentnum());
    //转发数
    viewHolder.shareCount.setText("" + dataList.get(position).getZhuanfa());
    //头像框
    if(toushi != null && !toushi.equals("")) {
      // A null or empty toushi hides the frame; otherwise the string is passed to ImageLoader2 as
      // the image source.
      viewHolder.iv_headFram.setVisibility(View.VISIBLE);
      ImageLoader2.load( context,""+toushi,viewHolder.iv_headFram);
    } else {
      viewHolder.iv_headFram.setVisibility(View.GONE);
    }
    //勋章
    if (guizu!=null && !guizu.equals("")) {
      // The medal follows the same rule: hidden when null or empty, otherwise loaded from the
      // string.
      viewHolder.iv_GuiZU_image.setVisibility(View.VISIBLE);
      ImageLoader2.load(context,""+guizu,viewHolder.iv_GuiZU_image);

    }else {
      viewHolder.iv_GuiZU_image.setVisibility(View.GONE);
    }
    // Only dzstate 1 shows the red icon; 0 and every other value show the grey one.
    if (dzstate == 1) {
      viewHolder.likeIcon.setImageResource(R.drawable.guanzhu_icon_red);
    } else {
      viewHolder.likeIcon.setImageResource(R.drawable.guanzhu_icon_huise);
    }

    // The heart gif is loaded on every bind, even when isBeckoning hides rlHeart just below.
    Glide.with(context)
            .asGif()
            .load(R.drawable.heart_gif)
            .into(viewHolder.ivHeartGif);

    // isBeckoning 1 shows chat in place of the heart; BeckoningCallback makes the same swap on a
    // successful request without waiting for a rebind.
    if (isBeckoning == 1) {
      viewHolder.rlHeart.setVisibility(View.GONE);
      viewHolder.tvChat.setVisibility(View.VISIBLE);
    } else {
      viewHolder.rlHeart.setVisibility(View.VISIBLE);
      viewHolder.tvChat.setVisibility(View.GONE);
    }
    // A new listener is made on each bind and captures this bind's position; the holder is passed
    // so the callback can change these views directly.
    viewHolder.rlHeart.setOnClickListener(new HeartClickListener(this,position,viewHolder));

    viewHolder.tvChat.setOnClickListener(new ChatClickListener(this,position));

    // Example: 0 images hides the grid, 1 or 2 images use 2 columns, and 3 or more use 3.
    if (size == 0) {
      viewHolder.imageRecycler.setVisibility(View.GONE);
    } else {
      viewHolder.imageRecycler.setVisibility(View.VISIBLE);
      if (size >= 3) {
        //如果是三张或者多余三张的获取布局3个
        viewHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
      } else {
        //一张或者2张的时候2个
        viewHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 2));
      }

      // A new ImageAdapter is made on each bind and gets the post position, so its items and tap
      // handler can read the post from dataList.
      ImageAdapter imageAdapter = new ImageAdapter(this,context, dataList.get(position).getImageList(),position);
      viewHolder.imageRecycler.setAdapter(imageAdapter);
    }
    // The current user's id from shared preferences, with 0 as the default when none is saved.
    int  userId = SharedPreferencesUtils.getInt(context, "userId",0);
    // When the post's getUserid matches the stored userId, the row shows the more button and
    // hides chat; otherwise the reverse.
    if(dataList.get(position).getUserid()==userId){
      viewHolder.rl_moreOnclick.setVisibility(View.VISIBLE);
      viewHolder.chatLayout.setVisibility(View.GONE);
    }else{
      viewHolder.rl_moreOnclick.setVisibility(View.GONE);
      viewHolder.chatLayout.setVisibility(View.VISIBLE);
    }
    viewHolder.rl_moreOnclick.setOnClickListener(new MoreClickListener(this,position));
    viewHolder.messageText.setOnClickListener(new DetailsClickListener(this,position));
    viewHolder.itemView.setOnClickListener(new ItemClickListener(this,position));
    // The same stored id is passed on so the avatar tap can tell the user's own posts from other
    // users' posts.
    viewHolder.avatar.setOnClickListener(new PersonClickListener(this,position,userId));
    viewHolder.likeLayout.setOnClickListener(new LikeClickListener(this,position));
    viewHolder.shareLayout.setOnClickListener(new ShareClickListener(this,position));
  }

  @Override
  public int getItemCount() {
    // The row count follows dataList, so changes to the list take effect only after a notify call.
    return dataList.size();
  }

}
