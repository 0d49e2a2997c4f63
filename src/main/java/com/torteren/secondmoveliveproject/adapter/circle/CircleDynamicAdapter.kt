/*
 * Binds each CircleDynamicBean in list to a CircleDynamicItemBinding row, deciding which location,
 * circle, pay, top, essence, voice, title, content, photo and video parts show from the bean's
 * fields. Paid content is gated by canView, which compares the bean's userId with the logged-in
 * user from UserUtils. Locked photos go to an ImageGridAdapter built with an unlock count, and
 * locked video covers are blurred. Circle, detail, profile, reject-reason and video taps are
 * handled here through the activity. Like, more and unlock taps go to the optional
 * OnDynamicActionListener with the row position.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.VideoActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDynamicDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.databinding.CircleDynamicItemBinding
import com.torteren.secondmoveliveproject.dialog.RejectReasonDialog
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.user.UserUtils

class CircleDynamicAdapter private constructor(
        private val activity: AppCompatActivity,
        var list: ArrayList<CircleDynamicBean>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public entry point: starts with an empty list; callers fill or replace list themselves.
     */
    constructor(activity: AppCompatActivity) : this(activity, ArrayList<CircleDynamicBean>())

    /**
     * Read when the row is clicked rather than at bind time, so a change applies to rows already
     * shown; it is sent as the "dynamic_share" extra.
     */
    var dynamicShare = false;

    /**
     * While null, like, more and unlock taps do nothing.
     */
    var listener: OnDynamicActionListener?=null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // builds DynamicViewHolder.
        val viewHolder = holder as DynamicViewHolder
        val binding = viewHolder.binding
        val bean = list[position]

        //浏览量
        binding.tvBrowseCount.text = "${bean.browseCount}"

        // Only role 1 hides viewRoleInfo; any other value, including unset ones, shows it.
        if (bean.role == 1){
            binding.viewRoleInfo.visibility = View.GONE
        }else{
            binding.viewRoleInfo.visibility = View.VISIBLE
        }

        //头像
        ImageLoader.loadAvatar(bean.headImage, binding.ivAvatar)

        // Holders are reused, so both paid tags are reset here; the non-owner paid branch below
        // turns on at most one of them.
        binding.tagVideoPaid.visibility = View.GONE
        binding.tagImagePaid.visibility = View.GONE

        //位置
        if (bean.position.isNullOrBlank()) {
            // The location row shows if either position or lon is non-blank; e.g. a blank position
            // with lon present gives a visible row but a hidden tvPosition.
            if (bean.lon.isNullOrBlank()){
                binding.llLocation.visibility = View.GONE
            }else {
                binding.llLocation.visibility = View.VISIBLE
            }
        } else {
            binding.llLocation.visibility = View.VISIBLE
        }

        if (bean.position.isNullOrBlank()) {
            binding.tvPosition.visibility = View.GONE
        } else {
            binding.tvPosition.visibility = View.VISIBLE
            binding.tvPosition.text = "${bean.position}"
        }

        //所属于小圈
        if (TextUtils.isEmpty(bean.lon)){
            // The circle row is keyed on lon while its label is built from lat; the same lon is
            // what the click sends as "circle_id".
            binding.llCircle.visibility = View.GONE
        }else{
            binding.llCircle.visibility = View.VISIBLE
            binding.tvCircleName.text = "小圈：" + "${bean.lat}"
        }

        // isJoin == 2 opens CircleDetailActivity; any other value opens CircleJoinActivity.
        binding.llCircle.setOnClickListener {
            //判断当前用户加入小圈没有

            if (bean.isJoin == 2){
                //进入小圈
                activity.startActivity(Intent(activity, CircleDetailActivity::class.java).putExtra("circle_id","${bean.lon}"))
            }else{
                //进入未加入小圈界面
                activity.startActivity(Intent(activity, CircleJoinActivity::class.java).putExtra("circle_id","${bean.lon}"))
            }
        }


        //更多按钮：自己的动态或 role 为 2 时显示
        if (bean.userId == UserUtils.getUserInfo(activity).data.id || bean.role == 2){
            // The same owner test is repeated in canView and in the pay block below.
            binding.ivMore.visibility = View.VISIBLE
        }else{
            binding.ivMore.visibility = View.GONE
        }


        //金钱
        // 付费显示
        var unlockCount = -1
        // unlockCount stays -1, meaning no image limit, unless the viewer is not the owner, the
        // post is paid and canView is false.
        if(bean.userId == UserUtils.getUserInfo(activity).data.id){
            if (bean.isMoney == 1){
                // For the owner, both the owner tag and the pay bar follow isMoney == 1, and the
                // price and buyer texts are not set in this branch.
                binding.tagOwnerPaid.visibility = View.VISIBLE
            }else{
                binding.tagOwnerPaid.visibility = View.GONE
            }

            if (bean.isMoney == 1){
                binding.llPay.visibility = View.VISIBLE
            }else{
                binding.llPay.visibility = View.GONE
            }

        }else{
            binding.tagOwnerPaid.visibility = View.GONE

            if (bean.isMoney == 1){
                //锁解锁展示
                if (!bean.image.isNullOrBlank()) {
                    // Image takes precedence: a paid post with both images and a video shows only
                    // the image tag.
                    binding.tagImagePaid.visibility = View.VISIBLE
                }else if (!bean.video.isNullOrBlank()){
                    binding.tagVideoPaid.visibility = View.VISIBLE
                }
                binding.llPay.visibility = View.VISIBLE
                binding.tvBuyUserNum.text = ""
                binding.tvBuyMoneyNum.text = ""
                //未解锁时只能查看部分图片
                if(!canView(bean))
                    // Example: isMoneyimageNum 2 with isBuy 0 and role not 2 lets the grid show 2
                    // images clear; isBuy 1 or role 2 makes canView true, so all images stay
                    // clear.
                    unlockCount = bean.isMoneyimageNum
                binding.tvPrice.text = "￥ ${bean.moneyNum}"
                binding.tvPayPrice.text = "￥ ${bean.moneyNum}"
                binding.tvBuyUserNum.text = "${bean.buyUserNum}"
                // buyMoneyNum may be null and then shows as empty, while buyUserNum is always
                // formatted.
                binding.tvBuyMoneyNum.text = bean.buyMoneyNum ?: ""
            }else{
                binding.llPay.visibility = View.GONE
            }
        }


        //置顶显示
        if (bean.isTop == 2){
            binding.tvTop.visibility = View.VISIBLE
        }else{
            binding.tvTop.visibility = View.GONE
        }

        //精华显示
        if (bean.isEssence == 2){
            binding.tvEssence.visibility = View.VISIBLE
        }else{
            binding.tvEssence.visibility = View.GONE
        }

        //语音
        if (bean.voice.isNullOrBlank()){
            binding.llVoice.visibility = View.GONE
        }else{
            binding.llVoice.visibility = View.VISIBLE
            binding.tvVoiceTime.text = "${bean.voiceTime}s"
        }

        // Title and content are hidden when blank, but their text is still set so a reused view
        // never keeps old text.
        binding.tvNick.text = bean.nick
        //标题
        val tvTitle = binding.tvTitle
        tvTitle.visibility = if (bean.title.isNullOrBlank()) View.GONE else View.VISIBLE
        tvTitle.text = bean.title ?: ""

        //内容
        val tvContent = binding.tvContent
        tvContent.visibility = if (bean.content.isNullOrBlank()) View.GONE else View.VISIBLE
        tvContent.text = bean.content ?: ""


        if (!bean.image.isNullOrBlank()) {
            binding.rvPhoto.visibility = View.VISIBLE
            // A new grid adapter and layout manager are made on every bind, and a pay tap inside
            // the grid is reported through onVideoSelected, the same callback as a locked video.
            val photoAdapter = ImageGridAdapter(unlockCount)
            photoAdapter.listener = ImageGridAdapter.OnUnlockListener { listener?.onVideoSelected(position,bean) }
            binding.rvPhoto.adapter = photoAdapter
            binding.rvPhoto.layoutManager = GridLayoutManager(activity,3)
            // Blank entries are dropped after splitting, e.g. "a.jpg,,b.jpg," gives [a.jpg,
            // b.jpg].
            photoAdapter.list = ArrayList(bean.image.split(",").filter { it.isNotBlank() })
        }else{
            binding.rvPhoto.visibility = View.GONE
        }

        if (!bean.video.isNullOrBlank()) {
            binding.rlVideo.visibility = View.VISIBLE
            // If videoCover is blank, the cover URL is the video URL with a snapshot processing
            // query appended.
            val coverUrl = if (bean.videoCover.isNullOrBlank()) "${bean.video}?x-oss-process=video/snapshot,t_1,f_jpg,m_fast" else "${bean.videoCover}"
            // Viewable posts get the plain cover; others get a blurred cover with radius 25.
            if (canView(bean)) {
                ImageLoader.loadCover(coverUrl, binding.ivVideoCover,"")
            } else {
                ImageLoader.loadBlur(coverUrl, binding.ivVideoCover, 25)
            }
        }else{
            binding.rlVideo.visibility = View.GONE
        }

        //时间
        binding.tvTime.text = bean.createTime.split(" ")[0]

        //点赞量
        binding.tvLaudCount.text = "${bean.laudCount}"
        // 点赞图标
        if (bean.action == 1){
            // Only action 1 and 0 change the icon; any other value leaves the drawable the reused
            // view already had.
            binding.ivLaud.setImageResource(R.drawable.ic_circle_like)
        }else if (bean.action == 0){
            binding.ivLaud.setImageResource(R.drawable.ic_circle_no_like)
        }

        // Only trendsState 2 shows the reject-reason link, which opens the dialog below.
        if (bean.trendsState == 2){
            binding.tvRejectReason.visibility = View.VISIBLE
        }else{
            binding.tvRejectReason.visibility = View.GONE
        }

        //整个布局控件点击
        binding.rootView.setOnClickListener {
            // Sends the share flag, the bean and the position captured at bind time.
            activity.startActivity(Intent(activity, CircleDynamicDetailActivity::class.java)
                .putExtra("dynamic_share",dynamicShare)
                .putExtra("dynamic_data", bean)
                .putExtra("dynamic_position", position)
            )
        }

        //点赞
        binding.llLaud.setOnClickListener {
            // Passes the current state (true when action is 1); the listener decides what to
            // toggle and how to refresh.
            listener?.onLikeSelected(position, bean.action == 1);
        }

        binding.ivMore.setOnClickListener {
            listener?.onMoreSelected(bean)
        }

        //拒绝原因
        binding.tvRejectReason.setOnClickListener {
            // The reason text is set before initDialog, and confirm only dismisses the dialog.
            val mDialog = RejectReasonDialog(activity)
            val tvContent = mDialog.binding.tvContent
            tvContent.text = bean.rejectReason ?: ""
            mDialog.initDialog()
            mDialog.binding.tvConfirm.setOnClickListener {
                mDialog.dialog.dismiss()
            }
            mDialog.dialog.show()
        }

        //个人中心
        binding.ivAvatar.setOnClickListener{
             // "isSelfOrOther" is "self" only when the bean's userId matches the logged-in user's
             // id.
             activity.startActivity(Intent(activity, PersonalDetailsActivity::class.java)
                        .putExtra("userid","${bean.userId}")
                        .putExtra("isSelfOrOther",if (bean?.userId == UserUtils.getUserInfo(activity).data?.id) "self" else "other"))
        }

        binding.rlVideo.setOnClickListener {
            // Viewable posts play in VideoActivity; locked ones are handed to onVideoSelected.
            if (canView(bean)){
                //播放视频
                activity.startActivity(Intent(activity, VideoActivity::class.java).putExtra("video_url",bean.video))
            }else{
                listener?.onVideoSelected(position,bean)
            }
        }


    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses this one layout, so viewType is ignored.
        val binding = CircleDynamicItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return DynamicViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class DynamicViewHolder(val binding: CircleDynamicItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Each position given here is the one captured when the row was bound.
     */
    interface OnDynamicActionListener {
        fun onLikeSelected(position: Int,isLike:Boolean)
        fun onVideoSelected(position: Int,bean: CircleDynamicBean?)
        fun onMoreSelected(bean: CircleDynamicBean?) //更多
    }

    /**
     *   是否可直接查看：自己的动态、免费、已购买或 role 为 2
     */
    private fun canView(bean: CircleDynamicBean): Boolean {
        // True when any one of these holds: own post, isMoney 0, isBuy 1, or role 2.
        return bean.userId == UserUtils.getUserInfo(activity).data.id || bean.isMoney == 0 || bean.isBuy == 1 || bean.role == 2
    }
}
