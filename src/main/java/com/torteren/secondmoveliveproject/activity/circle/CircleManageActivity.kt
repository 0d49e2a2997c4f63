/*
 * Shows a circle's management screen and saves its settings. The CircleBean comes from the "data"
 * extra and drives four on/off switch images, the rows shown for the user's role, and the bean
 * passed to sub-screens. A switch click flips one flag on that bean, notes which flag in
 * pendingAction and sends the whole bean through viewModel.updateCircle. onUpdateResult then posts
 * CircleInfoChangeEvent on success or flips the flag back on failure, and redraws every switch.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy so that
 * messageEvent can replace the bean meanwhile.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.CircleManageBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 圈管理
 */
class CircleManageActivity : BaseActivityNew() {

    /**
     * These codes are stored in pendingAction, and onUpdateResult matches on them to choose which
     * flag to revert; the initial -1 matches none of them.
     */
    companion object {
        const val ACTION_SHARE = 1
        const val ACTION_EXPLICIT = 2
        const val ACTION_ONLINE = 3
        const val ACTION_SIGN = 4
    }

    // which switch was toggled last, so it can be reverted if the update fails
    private var pendingAction: Int = -1
    private lateinit var binding: CircleManageBinding
    private lateinit var viewModel: CircleGuardViewModel
    /**
     * This one bean is edited in place by the toggles, handed to every sub-screen, and replaced
     * whenever a CircleInfoChangeEvent arrives.
     */
    private var currentCircle: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBar(binding.llRoot)
        EventBus.getDefault().register(this)

        viewModel = CircleGuardViewModel()
        // The observer is tied to this activity's lifecycle, so update results reach
        // onUpdateResult only while the screen is started.
        viewModel.modifyLiveData.observe(this) { result -> onUpdateResult(result) }

        binding.apply {
            ivBack.setOnClickListener { onBackClick(it) }
            llNotice.setOnClickListener { openNoticeActivity(it) }
            ivShareDynamic.setOnClickListener { toggleShare(it) }
            ivShow.setOnClickListener { toggleExplicit(it) }
            ivOnline.setOnClickListener { toggleOnlineLook(it) }
            ivSignIn.setOnClickListener { toggleSignLook(it) }
            llJoinModel.setOnClickListener { openJoinModel(it) }
            llPermission.setOnClickListener { openReleasePermissions(it) }
            llGuard.setOnClickListener { openGuardModify(it) }
        }

        // Without the extra, setup stops here: the click listeners are already set but no bean is
        // loaded, and the switches keep their layout images.
        val data = intent.getSerializableExtra("data") ?: return
        currentCircle = data as CircleBean

        // An isMoney of 2 shows the paid label; any other value shows the free label.
        binding.tvJoinModel.text = if (currentCircle!!.isMoney == 2) "付费加入" else "免费加入"
        // For each switch, a value of 1 draws the open image and any other value draws the closed
        // one.
        if (currentCircle!!.isShare == 1) {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
        }
        if (currentCircle!!.isExplicit == 1) {
            binding.ivShow.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShow.setImageResource(R.drawable.mine_switch_close)
        }
        if (currentCircle!!.isOnlineLook == 1) {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
        }
        if (currentCircle!!.isSignLook == 1) {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
        }

        // Rows depend on role. Any role except 3 adds the join-mode and show rows, and role 2 also
        // adds the online and sign-in rows, so role 2 sees every row. Role 3 gets neither added
        // set and also loses the notice and share rows.
        if (currentCircle!!.role != 3) {
            binding.llJoinModel.visibility = View.VISIBLE
            binding.vJoinModel.visibility = View.VISIBLE
            binding.llShow.visibility = View.VISIBLE
            binding.vShow.visibility = View.VISIBLE
        }
        if (currentCircle!!.role == 2) {
            binding.vOnline.visibility = View.VISIBLE
            binding.llOnline.visibility = View.VISIBLE
            binding.vSignIn.visibility = View.VISIBLE
            binding.llSignIn.visibility = View.VISIBLE
        }

        if (currentCircle!!.role == 3) {
            binding.llNotice.visibility = View.GONE
            binding.vNotice.visibility = View.GONE
            binding.llShareDynamic.visibility = View.GONE
            binding.vShare.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called for each update response; hideLoading closes the dialog opened by the toggle that
     * sent the request.
     */
    private fun onUpdateResult(result: WrapperBean) {
        hideLoading()
        if (result.code == 0) {
            // This activity's own messageEvent also receives this post and sets currentCircle to
            // the same bean.
            EventBus.getDefault().post(CircleInfoChangeEvent(currentCircle))
            ToastUtils.showToast("修改成功")
        } else {
            // update failed: revert the switch that was toggled
            when (pendingAction) {
                // The revert applies the same flip as the toggle. For example, isShare 1 is
                // toggled to 2, the update fails, and it goes back to 1. Share and explicit move
                // between 1 and 2, while online and sign move between 1 and 0.
                ACTION_SHARE -> {
                    currentCircle!!.isShare = if (currentCircle!!.isShare == 1) 2 else 1
                }
                ACTION_EXPLICIT -> {
                    currentCircle!!.isExplicit = if (currentCircle!!.isExplicit == 1) 2 else 1
                }
                ACTION_ONLINE -> {
                    currentCircle!!.isOnlineLook = if (currentCircle!!.isOnlineLook == 1) 0 else 1
                }
                ACTION_SIGN -> {
                    currentCircle!!.isSignLook = if (currentCircle!!.isSignLook == 1) 0 else 1
                }
            }
            ToastUtils.showToast(result.msg)
        }
        // All four images are redrawn on both paths, because a toggle changes only the bean and
        // not its image until a result arrives.
        if (currentCircle!!.isShare == 1) {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
        }
        if (currentCircle!!.isExplicit == 1) {
            binding.ivShow.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShow.setImageResource(R.drawable.mine_switch_close)
        }
        if (currentCircle!!.isOnlineLook == 1) {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
        }
        if (currentCircle!!.isSignLook == 1) {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
        }
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

    private fun openNoticeActivity(view: View) {
        // The sub-screen gets the current bean under the same "data" key that onCreate reads.
        startActivity(
            Intent(this, CircleNoticeActivity::class.java).putExtra(
                "data",
                currentCircle
            )
        )
    }

    /**
     * The flag is flipped before the request so the bean sent carries the new value. pendingAction
     * is set first so that a failure reverts the right flag.
     */
    private fun toggleShare(view: View) {
        pendingAction = ACTION_SHARE
        currentCircle!!.isShare = if (currentCircle!!.isShare == 1) 2 else 1
        showLoading()
        viewModel.updateCircle(currentCircle!!)
    }

    private fun toggleExplicit(view: View) {
        pendingAction = ACTION_EXPLICIT
        currentCircle!!.isExplicit = if (currentCircle!!.isExplicit == 1) 2 else 1
        showLoading()
        viewModel.updateCircle(currentCircle!!)
    }

    private fun toggleOnlineLook(view: View) {
        pendingAction = ACTION_ONLINE
        // The online and sign flags use 0 as their off value, unlike the share and explicit flags,
        // which use 2.
        currentCircle!!.isOnlineLook = if (currentCircle!!.isOnlineLook == 1) 0 else 1
        showLoading()
        viewModel.updateCircle(currentCircle!!)
    }

    private fun toggleSignLook(view: View) {
        pendingAction = ACTION_SIGN
        currentCircle!!.isSignLook = if (currentCircle!!.isSignLook == 1) 0 else 1
        showLoading()
        viewModel.updateCircle(currentCircle!!)
    }

    private fun openJoinModel(view: View) {
        startActivity(
            Intent(this, CircleJoinModelActivity::class.java).putExtra(
                "data",
                currentCircle
            )
        )
    }

    private fun openReleasePermissions(view: View) {
        startActivity(
            Intent(this, CircleReleasePermissionsActivity::class.java).putExtra(
                "data",
                currentCircle
            )
        )
    }

    private fun openGuardModify(view: View) {
        startActivity(
            Intent(this, CircleGuardModifyActivity::class.java).putExtra(
                "data",
                currentCircle
            )
        )
    }

    /**
     * MAIN thread mode lets the handler touch binding, since the event can be posted from other
     * screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // A null bean in the event clears currentCircle and leaves the label unchanged.
        currentCircle = event.bean
        if (currentCircle == null) return
        // Only the join-mode label is refreshed here; the switch images are redrawn only by
        // onCreate and onUpdateResult.
        binding.tvJoinModel.text = if (currentCircle!!.isMoney == 2) "付费加入" else "免费加入"
    }

}
