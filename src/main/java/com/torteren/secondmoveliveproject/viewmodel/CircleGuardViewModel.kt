/*
 * Sends the circle screens' POST requests with a JSON body and hands each answer to a LiveData
 * that a screen observes. postJson turns a map into JSON, sends it through EasyHttp and attaches a
 * WrapperCallback. That callback decodes the answer into a WrapperBean and, when it has a Type,
 * decodes the data field a second time into that type. Each action owns one LiveData, so an
 * observer of likeLiveData sees only like answers. RankingCallback and ModifyCallback attach the
 * same callback to rankingList and modifyLiveData for callers that send their own request.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import java.lang.reflect.Type

/**
 * Posts each answer as a WrapperBean into result, with data parsed to type (or left as sent when
 * type is null); a failed request posts code -1 and the error message.
 */
open class WrapperCallback(private val result: MutableLiveData<WrapperBean>, private val type: Type? = null) :
    SimpleCallBack<String>() {
    /**
     * Parses the text twice: first as a whole WrapperBean, then as a JSON tree to pull out the raw
     * data element, so that data can be decoded into the callback's own type, such as
     * ArrayList<CircleGuardBean>.
     */
    override fun onSuccess(t: String) {
        val bean = Gson().fromJson(t, WrapperBean::class.java)
        val data = JsonParser.parseString(t).asJsonObject.get("data")
        // Without a type, or when the answer has no data key, data stays as the first parse left
        // it.
        if (type != null && data != null) bean.data = Gson().fromJson(data, type)
        // The value is set through setValue, which LiveData allows only on the main thread, so
        // these callbacks must be delivered there.
        result.value = bean
    }

    override fun onError(e: ApiException) {
        // Code -1 marks a failed request, so observers can tell it apart from the codes the
        // backend sends.
        result.value = WrapperBean(-1, e.message)
    }
}

class CircleGuardViewModel {
    /**
     * One LiveData per action, each holding only the latest answer, so a new request of the same
     * kind replaces an answer that an observer has not yet read.
     */
    val quitResult = MutableLiveData<WrapperBean>()
    val rankingList = MutableLiveData<WrapperBean>()
    val modifyLiveData = MutableLiveData<WrapperBean>()
    val signInListLiveData = MutableLiveData<WrapperBean>()
    val likeLiveData = MutableLiveData<WrapperBean>()
    val unlikeLiveData = MutableLiveData<WrapperBean>()
    val deleteLiveData = MutableLiveData<WrapperBean>()

    /**
     * The anonymous TypeToken subclass keeps ArrayList<CircleGuardBean> at runtime, so data
     * arrives as that list instead of Gson's generic maps.
     */
    class RankingCallback(vm: CircleGuardViewModel) :
        WrapperCallback(vm.rankingList, object : TypeToken<ArrayList<CircleGuardBean>>() {}.type)

    class ModifyCallback(vm: CircleGuardViewModel) : WrapperCallback(vm.modifyLiveData)

    /**
     * Every request goes out as a JSON POST, and the answer always lands in result, whether it
     * succeeded or failed.
     */
    private fun postJson(path: String, body: Map<String, Any?>, result: MutableLiveData<WrapperBean>, type: Type? = null) {
        EasyHttp.post(path).upJson(Gson().toJson(body)).execute(WrapperCallback(result, type))
    }

    /** code is sent only when the owner dissolves the circle. */
    fun quitCircle(groupId: String, userId: String, code: String?) {
        // With Gson's default settings a null map value is left out of the JSON, so a plain quit
        // sends no code key at all.
        postJson(BaseNetWorkAllApi.APP_CIRCLE_QUIT, mapOf("groupId" to groupId, "userId" to userId, "code" to code), quitResult)
    }

    fun requestCircleData(userId: String, circleId: String) {
        postJson(BaseNetWorkAllApi.APP_CIRCLE_DATA, mapOf("userId" to userId, "groupId" to circleId), MutableLiveData())
    }

    fun updateCircle(bean: CircleBean) {
        postJson(
            BaseNetWorkAllApi.APP_CIRCLE_UPDATE, mapOf(
                "groupId" to bean.id, "isShare" to bean.isShare, "isExplicit" to bean.isExplicit,
                "isOnlineLook" to bean.isOnlineLook, "isSignLook" to bean.isSignLook
            ), modifyLiveData
        )
    }

    fun fetchSignInList(param: HashMap<String, Any>) {
        postJson(BaseNetWorkAllApi.APP_CIRCLE_SIGN_IN_LIST, param, signInListLiveData,
            object : TypeToken<ArrayList<CircleDynamicBean>>() {}.type)
    }

    /** data of the answer is the row's new action. */
    fun likeDynamic(id: String, userId: String) {
        // Decoding data as String turns a numeric action such as 1 into "1".
        postJson(BaseNetWorkAllApi.APP_CIRCLE_LIKE, mapOf("id" to id, "userId" to userId), likeLiveData, String::class.java)
    }

    fun unlikeDynamic(id: String, userId: String) {
        postJson(BaseNetWorkAllApi.APP_CIRCLE_UNLIKE, mapOf("id" to id, "userId" to userId), unlikeLiveData)
    }

    fun deleteDynamic(id: String, userId: String) {
        postJson(BaseNetWorkAllApi.APP_CIRCLE_DELETE_DYNAMIC, mapOf("id" to id, "userId" to userId), deleteLiveData)
    }

    fun setEssence(id: String, userId: String, isEssence: Int) {
        postJson(BaseNetWorkAllApi.APP_CIRCLE_SET_ESSENCE, mapOf("id" to id, "userId" to userId, "isEssence" to isEssence), MutableLiveData())
    }

    fun setTop(id: String, userId: String, isTop: Int) {
        postJson(BaseNetWorkAllApi.APP_CIRCLE_SET_TOP, mapOf("id" to id, "userId" to userId, "isTop" to isTop), MutableLiveData())
    }
}
