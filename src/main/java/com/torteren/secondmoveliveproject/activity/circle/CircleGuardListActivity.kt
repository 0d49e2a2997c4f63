/*
 * Shows a circle's guard ranking: the current user's own avatar, nick and intimacy score at the
 * top, then the ranked guards. onCreate reads a CircleBean from the "data" extra and posts groupId
 * and userId as JSON to the ranking endpoint. A RankingCallback puts the reply into the view
 * model's rankingList, and the observer on that list calls showRanking. requestCircleData runs
 * only when a "circle_id" extra is present. The buy button passes the same CircleBean on to
 * CircleGuardVipBuyActivity.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleGuardAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleGuardListBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel.RankingCallback
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.user.UserUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

class CircleGuardListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleGuardListBinding


    private lateinit var viewModel: CircleGuardViewModel


    private lateinit var adapter: CircleGuardAdapter

    /**
     * Stays null unless onCreate finds a "data" extra; onBuyVipClick forwards it as is, null
     * included.
     */
    private var circleBean:CircleBean?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBar(binding.llTitle)

        viewModel = CircleGuardViewModel()
        // Registered before the ranking request is sent, so a result posted to rankingList always
        // reaches showRanking while this activity is active.
        viewModel.rankingList.observe(this) {
            showRanking(it)
        }


        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.rlBuyVip.setOnClickListener(this::onBuyVipClick)

        adapter = CircleGuardAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circleBean = data as CircleBean
            circleBean?.let {
                val avatarUrl = UserUtils.getUserInfo(this).data.pic
                ImageLoader.loadImage(avatarUrl, binding.ivAvatar)
                binding.tvNick.text = UserUtils.getUserInfo(this).data.nick.toString()

                binding.tvScore.text = it.intimacy.toString()
                // An isBuyGuard of 0 shows the not-on-list label; any other value shows the
                // on-list label.
                binding.tvRanking.text = if (it.isBuyGuard == 0) "未上榜" else "已上榜"

                val groupId = it.id.toString()
                val userId = UserUtils.getUserInfo(this).data.id.toString()

                // Both ids are sent as strings in the JSON body that Gson builds from this map.
                val map = HashMap<String, String>()
                map["groupId"] = groupId
                map["userId"] = userId
                EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_GUARD_RANKING)
                    .upJson(Gson().toJson(map))
                    .execute(RankingCallback(viewModel))

                // A role of 2 hides the header row that holds the user's own score.
                if (it.role==2){
                    binding.llHeader.visibility = View.GONE
                }
            }
        }

        // Returns early when the extra is missing; the ranking request above has already been
        // sent.
        val circle_id = intent.getStringExtra("circle_id") ?: return
        viewModel.requestCircleData(UserUtils.getUserInfo(this).data.id.toString(), circle_id)
    }


    // The first three guards go to the header, the rest to the list
    private fun showRanking(bean: WrapperBean) {
        if (bean.code == 0) {


            // bean.data must hold a list of CircleGuardBean, or this cast throws.
            val guards = bean.data as ArrayList<CircleGuardBean>

            if (guards.size > 0) {
                ImageLoader.loadImage(guards[0].pic, binding.ivAvatarFirst)
                binding.tvNickFirst.text = guards[0].nick
                binding.tvIFirst.text = guards[0].intimacy.toString()
            }
            if (guards.size > 1) {
                ImageLoader.loadImage(guards[1].pic, binding.ivAvatarSecond)
                binding.tvNickSecond.text = guards[1].nick
                binding.tvISecond.text = guards[1].intimacy.toString()
            }
            if (guards.size > 2) {
                ImageLoader.loadImage(guards[2].pic, binding.ivAvatarThird)
                binding.tvNickThird.text = guards[2].nick
                binding.tvIThird.text = guards[2].intimacy.toString()

                // With 5 guards, indices 0 to 2 fill the header and subList(3, 5) appends 2 rows.
                // With exactly 3 guards, subList(3, 3) is empty. With fewer than 3 guards, this
                // line is never reached. Rows are appended to whatever the adapter already holds.
                adapter.list.addAll(guards.subList(3, guards.size))
                adapter.notifyDataSetChanged()
            }
        } else {
            // On a non-zero code the server message is shown and the header and list keep their
            // current content.
            ToastUtils.show(bean.msg)
        }
    }


    private fun onBackClick(view: View) {
        finish()
    }


    private fun onBuyVipClick(view: View) {
        // The "data" key matches the key that onCreate reads, so the buy screen receives the same
        // CircleBean.
        val intent = Intent(this, CircleGuardVipBuyActivity::class.java)
        intent.putExtra("data",circleBean)
        startActivity(intent)
    }


}
