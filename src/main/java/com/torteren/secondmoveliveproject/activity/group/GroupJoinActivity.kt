/*
 * Shows a group's join page: it loads the group by the intent's id, then either sends an existing
 * member straight into the group chat or fills in the cover, intro, price, online-member grid and
 * sign-in list from a second preview request. Every network result arrives through GroupViewModel
 * LiveData observers registered in onCreate, before the first loadGroupInfo call at the end of
 * onCreate. Tapping save either applies for free entry or requests a pay order, which goes to
 * WeChat or Alipay depending on the selected icon. A completed payment, reported by mHandler for
 * Alipay or by a WxPayEvent for WeChat, reloads the group info, and that restarts the whole flow.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.by.im.event.QuitGroupEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.group.SignAdapter
import com.torteren.secondmoveliveproject.adapter.group.UserAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.databinding.GroupJoinBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WechatPayHelper
import com.torteren.secondmoveliveproject.utils.user.UserUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群聊加入页面
 */
class GroupJoinActivity : BaseActivityNew() {

    /**
     * Built by hand in onCreate from the inflated layout rather than through a generated inflate
     * call.
     */
    private lateinit var binding: GroupJoinBinding
    /**
     * Last successful group info; it stays null until the first load, so the click handlers and
     * payment callbacks do nothing before then.
     */
    private var groupInfo: GroupInfoBean? = null
    /**
     * Set in the groupInfo observer; decides whether save applies for free entry or requests
     * payment, and whether the price row is shown.
     */
    private var isFreeJoin = false

    /**
     * Created in onCreate; used only by the payJoinResult observer when the Alipay icon is not
     * selected.
     */
    private var wechatPayHelper: WechatPayHelper? = null
    private var circleGuardVM: CircleGuardViewModel? = null

    // 处理支付宝支付结果的 Handler
    private val mHandler = object : Handler() {
        // Runs on the main looper, because the Handler is created while the activity is
        // constructed; it receives the result map that the Alipay thread posts with what 10001.
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)

                // Only the exact status string "9000" takes the success branch, which reloads the
                // group info to refresh the join state and posts CircleRefreshListEvent with the
                // numeric group id.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    groupInfo?.let { info ->
                        groupVM.loadGroupInfo(info.shortId)
                        EventBus.getDefault().post(CircleRefreshListEvent(info.id.toString()))
                    }
                } else {
                    // Any other status is logged and shown as a payment failure, and the page is
                    // not reloaded.
                    Log.e("===支付失败===", "==$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }

    private lateinit var groupVM: GroupViewModel

    /**
     * Stays 1 in this class, so each preview result replaces the sign-in list instead of appending
     * to it.
     */
    private var page = 1
    private lateinit var userAdapter: UserAdapter
    private lateinit var signAdapter: SignAdapter

    /**
     * Both are read from intent extras at the end of onCreate; a role of 2 hides both the quit and
     * pay rows.
     */
    private var fromCircle = false
    private var role = 0

    // 查找必需的子 View，缺失时抛出异常
    private fun <T : View> View.requireView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, and its root must be a RelativeLayout or the cast below throws.
        val b = layoutInflater.inflate(R.layout.activity_group_join, null, false)
        // Each requireView throws with the missing resource name, so a layout without any of these
        // ids crashes here; the last id comes from another module's R class.
        binding = GroupJoinBinding(
            b as RelativeLayout,
            b.requireView(R.id.cl_enter),
            b.requireView(R.id.iv_back),
            b.requireView(R.id.iv_cover),
            b.requireView(R.id.iv_wchat),
            b.requireView(R.id.iv_zfb),
            b.requireView(R.id.ll_circle_info),
            b.requireView(R.id.ll_earnings),
            b.requireView(R.id.ll_left),
            b.requireView(R.id.ll_pay),
            b.requireView(R.id.ll_quit),
            b.requireView(R.id.ll_right),
            b.requireView(R.id.ll_root),
            b.requireView(R.id.ll_sign_in_model),
            b.requireView(R.id.ll_wchat),
            b.requireView(R.id.ll_zfb),
            b.requireView(R.id.pb_diamond),
            b.requireView(R.id.rv_sign),
            b.requireView(R.id.rv_user),
            b.requireView(R.id.tv_browser_num),
            b.requireView(R.id.tv_circle_id),
            b.requireView(R.id.tv_diamond),
            b.requireView(R.id.tv_duration),
            b.requireView(R.id.tv_intro),
            b.requireView(R.id.tv_model),
            b.requireView(R.id.tv_onlien_num),
            b.requireView(R.id.tv_price),
            b.requireView(R.id.tv_prize_pool),
            b.requireView(R.id.tv_save),
            b.requireView(R.id.tv_sign_in_num),
            b.requireView(com.neia.napp.R.id.tv_title)
        )

        setContentView(binding.root)
        fitStatusBar(binding.rlRoot)
        // Registration lets onWxPayEvent receive posts; onDestroy undoes it.
        EventBus.getDefault().register(this)

        // Alipay is preselected, so payType is 1 unless the user taps the WeChat row.
        binding.ivZfb.isSelected = true

        wechatPayHelper = WechatPayHelper(this)
        circleGuardVM = CircleGuardViewModel()
        groupVM = GroupViewModel()

        // Adapters are assigned later in onCreate, but results can only arrive after loadGroupInfo
        // at the end, so they are initialised by then.
        groupVM.previewResult.observe(this) { resource ->
            if (resource.code == 0) {
                // The grid is refilled on each load with the members whose onlinestatus is 1.
                userAdapter.list.clear()
                userAdapter.list.addAll(resource.data.allGroupUser.filter { it.onlinestatus == 1 })
                userAdapter.notifyDataSetChanged()
                // When the optional jackpot block is null, the task label, counters and progress
                // bar keep their previous values.
                resource.data.rongMinGroupJackpot?.let { bean ->
                    binding.tvModel.text = when (bean.taskType) {
                        // Only 1 and 3 have their own labels; every other taskType shows the video
                        // text.
                        1 -> "发布图文帖子"
                        3 -> "发布语音帖子"
                        else -> "发布视频帖子"
                    }
                    binding.tvBrowserNum.text = bean.visitNum.toString()
                    binding.tvSignInNum.text = bean.signinNum.toString()
                    binding.tvOnlienNum.text = bean.onlineNum.toString()
                    binding.tvDiamond.text = bean.surplusDia.toString()
                    // Sex 2 shows woManDia; sex 1 or any other value shows manDia.
                    binding.tvPrizePool.text = if (UserUtils.getUserInfo(this).data.sex == 2) {
                        bean.woManDia.toString()
                    } else {
                        bean.manDia.toString()
                    }
                    // The bar shows the remaining share: surplus 30 and received 70 gives progress
                    // 30 of max 100.
                    binding.pbDiamond.max = bean.surplusDia + bean.receiveDia
                    binding.pbDiamond.progress = bean.surplusDia
                }
                if (page == 1) {
                    signAdapter.list.clear()
                }
                signAdapter.list.addAll(resource.data.signInList)
                signAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.show(resource.msg)
            }
        }



        groupVM.groupInfoResult.observe(this) { resource ->
            if (resource.code == 0) {
                groupInfo = resource.data
                groupInfo?.let { info ->
                        if (fromCircle) {
                            if (role == 2) {
                                binding.llQuit.visibility = View.GONE
                                binding.llPay.visibility = View.GONE
                            } else {
                                val status = info.isJoin
                                if (status == 2) {
                                    binding.llQuit.visibility = View.VISIBLE
                                    binding.llPay.visibility = View.GONE
                                }
                            }
                        } else {
                            // Not from a circle, isJoin 2 means the user is already in: the group
                            // is remembered, RESULT_OK is returned and the chat opens, and
                            // return@observe skips the preview request and page filling.
                            val status = info.isJoin
                            if (status == 2) {
                                val sid = UserUtils.getUserInfo(this).data.societyShortId
                                if (sid.isNullOrBlank()) {
                                    val userInfoBean = UserUtils.getUserInfo(this)
                                    // Fills societyShortId only when it is blank, so an existing
                                    // saved value is kept.
                                    userInfoBean.data.societyShortId = info.shortId
                                    UserUtils.saveUserInfo(this, userInfoBean)
                                }
                                setResult(RESULT_OK)
                                finish()
                                // chatId is the numeric group id, not shortId.
                                val bundle = Bundle().apply {
                                    putInt("chatType", 2)
                                    putString("chatId", info.id.toString())
                                    putString("chatName", info.minGroupName)
                                    putString("faceUrl", info.groupHeads)
                                }
                                TUICore.startActivity("GroupChatActivity", bundle)
                                return@observe
                            }
                        }

                    // The preview needs the user id and the numeric group id; its answer reaches
                    // the previewResult observer above.
                    val userId = UserUtils.getUserInfo(this).data.id.toString()
                    val societyId = info.id.toString()
                    groupVM.groupPreviewDetail(userId, societyId, page)

                    ImageLoader.loadImage(info.groupHeads, binding.ivCover)
                    binding.tvIntro.text = info.content
                    binding.tvTitle.text = info.minGroupName
                    binding.tvCircleId.text = "ID: " + info.shortId
                    // isMoney 1 means free; otherwise sex 1 checks nanMoney and sex 2 checks
                    // nvMoney, free when null, blank, "0" or "0.0", and any other sex is free.
                    // Example: sex 2 with nvMoney "0.0" is free; "9.9" is paid. The comparison is
                    // on strings, so "0.00" counts as paid.
                    isFreeJoin = if (info.isMoney == 1) {
                        true
                    } else if (UserUtils.getUserInfo(this).data.sex == 1) {
                        info.nanMoney.isNullOrBlank() || info.nanMoney == "0" || info.nanMoney == "0.0"
                    } else if (UserUtils.getUserInfo(this).data.sex == 2) {
                        info.nvMoney.isNullOrBlank() || info.nvMoney == "0" || info.nvMoney == "0.0"
                    } else {
                        true
                    }

                    if (isFreeJoin) {
                        binding.tvPrice.visibility = View.GONE
                        binding.llLeft.visibility = View.GONE
                    } else {
                        binding.tvPrice.visibility = View.VISIBLE
                        binding.llLeft.visibility = View.VISIBLE
                        // Sex 1 shows nanMoney; any other sex shows nvMoney.
                        binding.tvPrice.text =
                            if (UserUtils.getUserInfo(this).data.sex == 1) info.nanMoney else info.nvMoney
                    }
                }

            } else {
                ToastUtils.show(resource.msg)
            }
        }

        // The channel is picked from the icon selection when the result arrives, not from the
        // payType sent in the request.
        groupVM.payJoinResult.observe(this) { resource ->
            if (resource.code == 0) {
                // Parse or payment start errors are printed and shown as a payment failure.
                try {
                    val gson = Gson()
                    if (!binding.ivZfb.isSelected) { // 微信支付
                        // The data is round-tripped through Gson to map it onto
                        // WXPayBean.DataBean; appending "" turns a null field into the string
                        // "null".
                        val wxPayBean =
                            gson.fromJson<WXPayBean.DataBean>(gson.toJson(resource.data), WXPayBean.DataBean::class.java)
                        wxPayBean?.let {
                            wechatPayHelper?.pay(
                                it.partnerid + "",
                                it.prepayid + "",
                                it.getPackageX() + "",
                                it.noncestr + "",
                                it.timestamp + "",
                                it.sign + ""
                            )
                        }

                    } else { // 支付宝支付
                        if (binding.ivZfb.isSelected) {
                            // payV2 blocks until the user finishes, so it runs on a new thread and
                            // hands its result back to the main thread through mHandler.
                            val payRunnable = Runnable {
                                val alipay = PayTask(this@GroupJoinActivity)
                                // The order string is resource.data's toString().
                                val result = alipay.payV2(resource.data.toString(), true)
                                val msg = Message().apply {
                                    what = 10001
                                    obj = result
                                }
                                mHandler.sendMessage(msg)
                            }
                            Thread(payRunnable).start()
                        }
                    }
                } catch (e: Exception) {
                    // Catches Gson and setup errors on this thread only; exceptions inside the
                    // Alipay thread are not caught here.
                    e.printStackTrace()
                    ToastUtil.toastLongMessage("支付失败")
                }
            } else {
                ToastUtils.show(resource.msg)
            }
        }

        // On success the group info is reloaded, a toast confirms the application, and the page
        // closes.
        groupVM.joinResult.observe(this) { resource ->
            if (resource.code == 0) {
                groupInfo?.let {
                    groupVM.loadGroupInfo(it.shortId)
                }
                ToastUtils.show("已申请加入店铺")
                finish()
            } else {
                ToastUtils.show(resource.msg)
            }

        }

        // 观察退出群聊结果
        groupVM.quitResult.observe(this) { result ->
            ToastUtils.show(result.msg)
            // On success the page closes and QuitGroupEvent is posted; the server message is
            // toasted either way.
            if (result.code == 0) { // 退出成功
                finish() // 退出成功后关闭页面
                EventBus.getDefault().post(QuitGroupEvent())
            }
        }


        // ---------------- 交互事件 ----------------
        binding.ivBack.setOnClickListener { finish() }

        // Does nothing until groupInfo has loaded; a paid join sends payType 1 for Alipay and 2
        // for WeChat.
        binding.tvSave.setOnClickListener {
            groupInfo?.let { info ->
                if (isFreeJoin) {
                    val shortId = info.shortId.toString()
                    groupVM.doApplyGroupFreeJoin(shortId)
                } else {
                    if (!binding.ivZfb.isSelected && !binding.ivWchat.isSelected) {
                        ToastUtils.show("请选择支付方式")
                    } else {
                        val shortId = info.shortId.toString()
                        val payType = if (binding.ivZfb.isSelected) 1 else 2
                        groupVM.doApplyGroupPayJoin(shortId, payType)
                    }
                }
            }
        }

        // The two rows act like radio buttons: each selects its own icon and clears the other.
        binding.llZfb.setOnClickListener {
            binding.ivZfb.setSelected(true)
            binding.ivWchat.setSelected(false)
        }
        binding.llWchat.setOnClickListener {
            binding.ivZfb.setSelected(false)
            binding.ivWchat.setSelected(true)
        }

        binding.llQuit.setOnClickListener { // 退出群聊的点击事件
            groupInfo?.let { info ->
                groupVM.groupQuit(info.id.toString())
            }
        }


        userAdapter = UserAdapter()
        binding.rvUser.adapter = userAdapter
        // Online members are shown five per row.
        binding.rvUser.layoutManager = GridLayoutManager(this, 5)
        signAdapter = SignAdapter(this)
        binding.rvSign.adapter = signAdapter
        binding.rvSign.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


        fromCircle = intent.getBooleanExtra("circle_from", false)
        role = intent.getIntExtra("circle_role", 0)
        // This is the only initial load; without a circle_id extra nothing is requested and the
        // page stays empty.
        intent.getStringExtra("circle_id")?.let { groupVM.loadGroupInfo(it) }
    }


    /**
     * Delivered on the main thread; isResult true triggers the same refresh as an Alipay success,
     * and false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            groupInfo?.let { info ->
                groupVM.loadGroupInfo(info.shortId)
                EventBus.getDefault().post(CircleRefreshListEvent(info.id.toString()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so a destroyed activity gets no more payment
        // events.
        EventBus.getDefault().unregister(this)
    }
}
