/*
 * Sends the group join screen's requests and decodes each whole answer straight into a typed
 * Result. Every call goes through post, which needs a Type that matches the Result type of its
 * LiveData. Each of the five LiveData receives only the answers of its own endpoint. Endpoints
 * whose data has no fixed shape share ANY, so their data arrives as Gson's plain maps, lists,
 * strings or Double numbers.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import java.lang.reflect.Type

/**
 * 群聊加入页的请求，每个结果带着各自类型的 data
 */
class GroupViewModel {

    /** An answer of the backend; data is there only when code is 0. */
    class Result<T : Any>(val code: Int, val msg: String?) {
        /**
         * Because data is lateinit, reading it from a failed answer, or from one without a data
         * key, throws UninitializedPropertyAccessException.
         */
        lateinit var data: T
    }

    val groupInfoResult = MutableLiveData<Result<GroupInfoBean>>()
    val previewResult = MutableLiveData<Result<GroupPreviewBean>>()
    val joinResult = MutableLiveData<Result<Any>>()
    val payJoinResult = MutableLiveData<Result<Any>>()
    val quitResult = MutableLiveData<Result<Any>>()

    fun loadGroupInfo(shortId: String) =
        post(BaseNetWorkAllApi.APP_GROUP_INFO, mapOf("shortId" to shortId),
            object : TypeToken<Result<GroupInfoBean>>() {}.type, groupInfoResult)

    fun groupPreviewDetail(userId: String, groupId: String, page: Int) =
        post(BaseNetWorkAllApi.APP_GROUP_PREVIEW, mapOf("userId" to userId, "groupId" to groupId, "page" to page),
            object : TypeToken<Result<GroupPreviewBean>>() {}.type, previewResult)

    fun doApplyGroupFreeJoin(shortId: String) =
        post(BaseNetWorkAllApi.APP_GROUP_FREE_JOIN, mapOf("shortId" to shortId), ANY, joinResult)

    /** payType 1 = Alipay (data is the order string), 2 = WeChat (data is the pay request). */
    fun doApplyGroupPayJoin(shortId: String, payType: Int) =
        post(BaseNetWorkAllApi.APP_GROUP_PAY_JOIN, mapOf("shortId" to shortId, "payType" to payType), ANY, payJoinResult)

    fun groupQuit(groupId: String) =
        post(BaseNetWorkAllApi.APP_GROUP_QUIT, mapOf("groupId" to groupId), ANY, quitResult)

    /**
     * The compiler does not check type against T. The caller must pass the token of the same
     * Result type, or the mismatch only shows up as a ClassCastException where the value is read.
     */
    private fun <T : Any> post(path: String, body: Map<String, Any>, type: Type, result: MutableLiveData<Result<T>>) {
        EasyHttp.post(path).upJson(Gson().toJson(body)).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(t: String) {
                result.value = Gson().fromJson(t, type)
            }

            override fun onError(e: ApiException) {
                // A failure gets code -1 and leaves data uninitialised.
                result.value = Result(-1, e.message)
            }
        })
    }

    companion object {
        private val ANY = object : TypeToken<Result<Any>>() {}.type
    }
}
