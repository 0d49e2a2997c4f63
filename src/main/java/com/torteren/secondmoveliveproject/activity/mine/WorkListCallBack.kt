/*
 * Loads the occupation categories for EditDataActivity. On code 0 the parsed EditDataWorkBean data
 * replaces activity.workList, and any other code shows the server msg.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

/**
 * 职业列表回调
 */
class WorkListCallBack(val activity: EditDataActivity): SimpleCallBack<String>() {
    override fun onSuccess(t: String?) {
        val s =t as String
        try {
            val jsonObject = JSONObject(s)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val list = Gson().fromJson(s, EditDataWorkBean::class.java)
                // The old list is cleared before the field is pointed at the parsed list, so any
                // holder of the old list sees it empty.
                activity.workList.clear()
                activity.workList = list.data
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Errors are ignored, so workList stays as it was.
     */
    override fun onError(e: ApiException) {
    }



}
