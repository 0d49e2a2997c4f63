/*
 * Shows the settings screen for one circle, received as the serializable "data" extra, and lays
 * out its rows according to the circle's role and the logged-in user. For role 2 it posts a
 * statistics request whose callback is given circleVM, and the observer on
 * circleVM.statisticsResult fills a three-column grid. The More dialog's label depends on whether
 * the user's id matches the circle's userId, and that label is read back to choose between a
 * verify-code step and a direct quitCircle call. vm.quitResult then broadcasts CircleQuitEvent and
 * closes the screen. EventBus delivers CircleInfoChangeEvent, which replaces circleBean and
 * redraws, and most row clicks forward circleBean to another screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleStatisticsAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSettingBinding
import com.torteren.secondmoveliveproject.dialog.CircleInviteDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleMoreDialog
import com.torteren.secondmoveliveproject.dialog.circle.VerifyCodeDialog
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.user.UserUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleDetailSettingActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSettingBinding
    private lateinit var adapter: CircleStatisticsAdapter
    private lateinit var circleVM: CircleViewModel
    private lateinit var vm: CircleGuardViewModel
    /**
     * Stays null when the intent has no "data" extra; CircleInfoChangeEvent replaces it later, and
     * most handlers dereference it with !!.
     */
    private var circleBean: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSettingBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        fitStatusBar(binding.llRoot)
        // Registering here is paired with unregister in onDestroy, so change events reach this
        // screen for its whole lifetime, not only while visible.
        EventBus.getDefault().register(this)
        circleVM = CircleViewModel()
        vm = CircleGuardViewModel()
        
        // Both observers are wired before any request is sent, so a result arriving right after
        // the statistics post still has a handler.
        vm.quitResult.observe(this) { res -> onQuitResult(res) }
        circleVM.statisticsResult.observe(this) { res -> onStatisticsResult(res) }

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivModifyInfo.setOnClickListener { onModifyClick(it) }
        binding.llOrder.setOnClickListener { onOrderClick(it) }
        binding.ivMore.setOnClickListener { onMoreClick(it) }
        binding.llMember.setOnClickListener { onMemberClick(it) }
        binding.llWx.setOnClickListener { onWChatClick(it) }
        binding.llManager.setOnClickListener { onManageClick(it) }
        binding.tvShare.setOnClickListener { onInviteClick(it) }
        binding.llSignIn.setOnClickListener { onSignInClick(it) }

        adapter = CircleStatisticsAdapter()
        binding.rvStatistics.adapter = adapter
        // Three columns: the ten statistics items fill three full rows plus one item in a fourth.
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)

        // 获取 CircleBean 数据
        val bean = intent.getSerializableExtra("data")
        // Without the extra, circleBean stays null, no request is sent and updateViews returns at
        // once, leaving the layout's defaults.
        if (bean != null) {
            circleBean = bean as CircleBean
            // 角色为2时请求统计数据
            if (circleBean!!.role == 2) {
                val map = HashMap<String, Any>()
                map["userId"] = UserUtils.getUserInfo(this).data.id
                map["groupId"] = circleBean!!.id
                // The body is a JSON object with userId (logged-in user) and groupId (circle id).
                EasyHttp.post(BaseNetWorkAllApi.CIRCLE_STATISTICS).upJson(Gson().toJson(map)).execute(CircleViewModel.CircleStatisticsCallback(circleVM))
            }
        }

        // 初始化界面
        updateViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Code 0 counts as success: CircleQuitEvent carries the circle id and true, then the screen
     * closes; any other code shows msg as a toast.
     */
    private fun onQuitResult(bean: WrapperBean) {
        if (bean.code == 0) {
            EventBus.getDefault().post(CircleQuitEvent(circleBean!!.id, true))
            finish()
        } else {
            ToastUtils.showToast(bean.msg.toString())
        }
    }

    /**
     * The list is cleared before the ten items are added, so repeated results never duplicate
     * rows; each null field shows as "0". The cast assumes data holds a CircleStatisticsBean when
     * code is 0.
     */
    private fun onStatisticsResult(bean: WrapperBean) {
        if (bean.code == 0) {
            val data = bean.data as CircleStatisticsBean
            adapter.list.clear()
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("全部付费用户", data.allPayUser ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计总收入", data.allMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计守护收入", data.allGuardMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计付费相册收入", data.allTrendsMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计解锁微信收入", data.allWechatMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计会员提成", data.allVipMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计钻石提成", data.allDiaMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("累计进他人圈提成", data.allJoinOtherMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("昨日收入", data.yesterdayMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.StatisticsItem("过去七日收入", data.sevenDayMoney ?: "0"))
            adapter.notifyDataSetChanged()
        } else {
            ToastUtils.showToast(bean.msg.toString())
        }
    }

    /**
     * 点击返回按钮
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击修改资料区域
     */
    private fun onModifyClick(view: View) {
        // Every navigation passes the current circleBean under the same "data" key this screen
        // reads in onCreate.
        startActivity(Intent(this, CircleModifyProfileActivity::class.java)
            .putExtra("data", circleBean))
    }

    /**
     * 点击订单-跳转
     */
    private fun onOrderClick(view: View) {
        startActivity(Intent(this, CircleOrderActivity::class.java)
            .putExtra("data", circleBean))
    }

    /**
     * 点击更多按钮
     */
    private fun onMoreClick(view: View) {
        val dialog = CircleMoreDialog(this)
        val list = ArrayList<Any>()
        // Comparing the circle's userId with the logged-in user's id picks the dissolve label for
        // a match and the quit label otherwise.
        if (circleBean!!.userId == UserUtils.getUserInfo(this).data.id) {
            dialog.binding.actionText.text = "解散该圈子"
        }else {
            dialog.binding.actionText.text = "退出该圈子"
        }
        // The listener gets the dialog itself so onCancel can read the label back instead of
        // keeping a separate flag.
        dialog.binding.actionText.setOnClickListener { onCancel(dialog, it) }
        dialog.dialog.show()
    }

    /**
     * The label text, trimmed, decides the path: the dissolve label opens a verification dialog
     * and the quit label calls quitCircle at once; any other text does nothing.
     */
    private fun onCancel(dialog: CircleMoreDialog, view: View) {
        if (dialog.binding.actionText.text.toString().trim() == "解散该圈子") {
            val verifyDialog = VerifyCodeDialog(this)
            verifyDialog.binding.confirmButton.setOnClickListener { onVerifyConfirm(verifyDialog, it) }
            verifyDialog.dialog.show()
        }
        if (dialog.binding.actionText.text.toString().trim() == "退出该圈子") {
            // Quitting without verification passes null as the code; the result arrives through
            // vm.quitResult, handled by onQuitResult.
            vm.quitCircle(circleBean?.id?.toString() ?: "null", UserUtils.getUserInfo(this).data.id.toString(), null)
        }
    }

    /**
     * 成员列表点击跳转
     */
    private fun onMemberClick(view: View) {
        startActivity(Intent(this, CircleMemberActivity::class.java)
            .putExtra("data", circleBean))
    }

    /**
     * 查看微信-点击跳转
     */
    private fun onWChatClick(view: View) {
        startActivity(Intent(this, CircleWChatSetActivity::class.java)
            .putExtra("data", circleBean))
    }

    /**
     * 点击管理员-跳转
     */
    private fun onManageClick(view: View) {
        startActivity(Intent(this, CircleManageActivity::class.java)
            .putExtra("data", circleBean))
    }

    /**
     * 点击邀请-弹窗
     */
    private fun onInviteClick(view: View) {
        val dialog = CircleInviteDialog(this)
        dialog.circleBean = circleBean
        dialog.binding.contentLayout.visibility = View.VISIBLE
        dialog.setTitle(circleBean!!.userNick + "邀请你加入圈子")
        // The fallback text appears when content is null, empty or only whitespace.
        if (circleBean?.content == null || circleBean?.content.isNullOrBlank()) {
            dialog.setContent("圈主太心急，忘了介绍圈子~")
        } else {
            dialog.setContent(circleBean!!.content.toString())
        }
        dialog.dialog.show()
    }

    /**
     * 点击签到设置-跳转
     */
    private fun onSignInClick(view: View) {
        startActivity(Intent(this, CircleSignInSettingActivity::class.java)
            .putExtra("data", circleBean))
    }

    /**
     * Can be called again whenever circleBean changes; it only sets views, so repeating it is
     * fine.
     */
    private fun updateViews() {
        if (circleBean == null) {
            return
        }
        // 封面和圈子信息区域
        ImageLoader.loadImage(circleBean!!.groupHeads, binding.ivCover)
        binding.tvTitle.text = circleBean!!.minGroupName
        binding.tvCircleId.text = "ID: ${circleBean!!.shortId}"
        updateRoleViews()
        //圈龄
        if (circleBean!!.userId == UserUtils.getUserInfo(this).data.id) {
            // Keeps the text before the first space, so a "date time" value shows only its date; a
            // value without a space is kept whole.
            binding.tvAddTime.text = "${circleBean!!.createTime.split(" ")[0]}创建此圈子"
        } else {
            // Only isMoney == 1 counts as free; every other value takes the paid branch, which
            // also fills tvExpiration.
            if (circleBean!!.isMoney == 1) {
                // 时间
                binding.tvAddTime.text = "免费加入圈子"
            } else {
                // 时间
                binding.tvAddTime.text = "付费加入圈子"
                // 有效期
                binding.tvExpiration.text = "${circleBean!!.joinTime.split(" ")[0]}-" + when (circleBean!!.cycleNum) {
                    1 -> "一个月"
                    2 -> "一年"
                    else -> "永久"
                }
            }
        }

        // 基本信息区域
        ImageLoader.loadImage(UserUtils.getUserInfo(this).data.pic, binding.ivAvatar)
        binding.tvNick.text = UserUtils.getUserInfo(this).data.nick
        binding.tvMemberCount.text = circleBean!!.userNum.toString()

        // 微信显示设置
        binding.tvWxSet.text = if (circleBean!!.isLookWechat == 1) "显示" else "不显示"

        // 分享入口
        if (circleBean!!.isShare == 1) {
            binding.tvShare.visibility = View.VISIBLE
        } else {
            binding.tvShare.visibility = View.GONE
        }
    }

    /**
     * A blank code shows a toast and leaves the dialog open; otherwise quitCircle gets the trimmed
     * code and the dialog closes, with the outcome reported through vm.quitResult.
     */
    private fun onVerifyConfirm(dialog: VerifyCodeDialog, view: View) {
        val code = dialog.binding.codeEdit.text.toString().trim()
        if (code.isBlank()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        vm.quitCircle(circleBean?.id?.toString() ?: "null", UserUtils.getUserInfo(this).data.id.toString(), code)
        dialog.dialog.dismiss()
    }

    /**
     * Delivered on the main thread, where updateViews may change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        circleBean = event.bean
        updateViews()
    }

    /**
     * 根据权限确定显示的用户界面
     */
    private fun updateRoleViews() {
        when (circleBean!!.role) {
            1 -> {
                binding.llMember.visibility = View.GONE
                binding.vManager.visibility = View.GONE
                binding.llManager.visibility = View.GONE
                binding.vStatistics.visibility = View.GONE
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                binding.vReceive.visibility = View.GONE
                binding.llQuestion.visibility = View.GONE
                binding.ivModifyInfo.visibility = View.GONE
            }
            2 -> {
                binding.llOrder.visibility = View.VISIBLE
                binding.vOrder.visibility = View.VISIBLE
                binding.llSignIn.visibility = View.VISIBLE
                binding.llStatistics.visibility = View.VISIBLE
            }
            3 -> {
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
            }
            4 -> {
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                binding.llOrder.visibility = View.VISIBLE
                binding.vOrder.visibility = View.VISIBLE
            }
        }
        // Runs after the role switch, so a user whose sex is not 2 never sees the WeChat row,
        // whatever the role.
        if (UserUtils.getUserInfo(this).data.sex != 2) {
            binding.vWx.visibility = View.GONE
            binding.llWx.visibility = View.GONE
        }
    }
}
