/*
 * Stores one preferences entry under the key userInfo. saveUser stores a raw JSON string,
 * saveUserInfo serializes a bean first, and getUserInfo parses the entry back.
 */
package com.torteren.secondmoveliveproject.utils.user

import android.content.Context
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.torteren.secondmoveliveproject.bean.MinePersonalBean

/**
 * The signed-in user's profile, kept as the profile response JSON in the preferences.
 */
object UserUtils {
    private const val KEY = "userInfo"

    @JvmStatic
    fun getUserInfo(context: Context): MinePersonalBean {
        val json = SharedPreferencesUtils.getString(context, KEY, "")
        // With nothing stored, returns a new empty profile whose data is non-null, so callers can
        // read data fields without a null check.
        if (json.isNullOrEmpty()) return MinePersonalBean().apply { data = MinePersonalBean.DataBean() }
        // Gson throws on malformed JSON. Each call parses anew, so changes to the returned bean
        // persist only through saveUserInfo.
        return Gson().fromJson(json, MinePersonalBean::class.java)
    }

    @JvmStatic
    fun saveUser(context: Context, json: String) = SharedPreferencesUtils.saveString(context, KEY, json)

    @JvmStatic
    fun saveUserInfo(context: Context, bean: MinePersonalBean) = saveUser(context, Gson().toJson(bean))
}
