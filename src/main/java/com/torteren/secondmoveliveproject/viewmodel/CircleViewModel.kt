/*
 * Holds the LiveData for a circle's statistics and its sign-in info. loadSignInInfo posts its map
 * as JSON and decodes data into CircleSignInInfoBean. Statistics answers arrive through
 * CircleStatisticsCallback, which a caller attaches to its own request.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean

class CircleViewModel {
    val statisticsResult = MutableLiveData<WrapperBean>()
    val signInInfoLiveData = MutableLiveData<WrapperBean>()

    class CircleStatisticsCallback(vm: CircleViewModel) :
        WrapperCallback(vm.statisticsResult, CircleStatisticsBean::class.java)

    /**
     * param is sent as it is, so the caller chooses every key.
     */
    fun loadSignInInfo(param: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_SIGN_IN_INFO).upJson(Gson().toJson(param))
            .execute(WrapperCallback(signInInfoLiveData, CircleSignInInfoBean::class.java))
    }
}
