/*
 * Lets the user edit a circle's guard switch and its month, year and forever prices, then saves
 * them to the server. onCreate wires the click handlers and fills the fields from the CircleBean
 * passed as the "data" extra. Saving copies the inputs into that bean and posts them as JSON. The
 * request's callback is given the view model whose modifyLiveData this activity observes. On
 * success the edited bean is broadcast as a CircleInfoChangeEvent and the screen closes.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.CircleGuardModifyBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel.ModifyCallback
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.user.UserUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import org.greenrobot.eventbus.EventBus

class CircleGuardModifyActivity : BaseActivityNew(){
    private lateinit var binding:CircleGuardModifyBinding
    /**
     * Working copy of the switch: 1 means on, and the switch image shows off for any other value.
     */
    private var guardState = 1
    private var circleBean:CircleBean? = null
    private lateinit var viewModel: CircleGuardViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleGuardModifyBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        fitStatusBar(binding.llRoot)
        viewModel = CircleGuardViewModel()
        // Bound to this activity's lifecycle, so save results are only handled while it is active.
        viewModel.modifyLiveData.observe(this, Observer{
            handleModifyResult(it)
        })
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.ivGuard.setOnClickListener {
            toggleGuardState(it)
        }
       // 保存
        binding.tvSave.setOnClickListener {
            saveGuardSettings(it)
        }
        // With no extra, this returns before the fields are filled, leaving circleBean null and
        // guardState 1. The listeners above are already attached by then.
        val data = intent.getSerializableExtra("data")?:return
        circleBean = data as CircleBean
        // Kept apart from the bean so toggling changes nothing in the bean until save.
        guardState = circleBean!!.guardState
        if(circleBean!!.guardState == 1){
            binding.ivGuard.setImageResource(R.drawable.mine_switch_open)
        }else{
            binding.ivGuard.setImageResource(R.drawable.mine_switch_close)
        }
        binding.etPriceMonth.setText(circleBean!!.vipMonth)
        binding.etPriceYear.setText(circleBean!!.vipYear)
        binding.etPriceForever.setText(circleBean!!.vipEternity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun handleModifyResult(wrapper:WrapperBean){
        hideLoading()
        // A code of 0 counts as success; any other code shows the server's message and keeps the
        // screen open.
        if(wrapper.code == 0){
            EventBus.getDefault().post(CircleInfoChangeEvent(circleBean))
            ToastUtils.showToast("修改成功")
            finish()
        }else{
            ToastUtils.showToast(wrapper.msg)
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }
    private fun toggleGuardState(view: View) {
       // Only 1 turns into 2; any other value becomes 1, so a stored 0 turns on with the first
       // tap.
       if(guardState == 1){
           guardState = 2
       }else{
           guardState = 1
       }
        if(guardState == 1){
            binding.ivGuard.setImageResource(R.drawable.mine_switch_open)
        }else{
            binding.ivGuard.setImageResource(R.drawable.mine_switch_close)
        }
    }
    private fun saveGuardSettings(view:View){
        val priceMonth = binding.etPriceMonth.text.toString().trim()
        val priceYear = binding.etPriceYear.text.toString().trim()
        val priceForever = binding.etPriceForever.text.toString().trim()
        // The bean is changed before the request is sent, so after a failed save it already holds
        // the edited values.
        circleBean?.let {
            it.guardState = guardState
            it.vipYear = priceYear
            it.vipMonth = priceMonth
            it.vipEternity = priceForever
        }
        // guardState is sent as a number, and the prices as trimmed strings, so an empty field is
        // sent as "".
        val param = hashMapOf<String, Any>(
            "groupId" to circleBean!!.id.toString(),
            "userId" to UserUtils.getUserInfo(this).data.id.toString(),
            "guardState" to guardState,
            "vipMonth" to priceMonth,
            "vipYear" to priceYear,
            "vipEternity" to priceForever
        )
        val gson = com.google.gson.Gson()
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_GUARD_MODIFY)
            .upJson(gson.toJson(param)) // 设置请求体内容
            .execute(ModifyCallback(viewModel)) // 执行请求
    }
}
