/*
 * Builds a pay request from order fields signed on the server and hands it to the WeChat app
 * through its open SDK. The app id comes from string resources and is used both to create the API
 * and to fill the request.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torteren.secondmoveliveproject.R

/**
 * 调起微信支付；结果由 wxapi.WXPayEntryActivity 收到
 */
class WechatPayHelper(activity: Activity) {
    private val appId = activity.getString(R.string.wx_app_id)
    private val api = WXAPIFactory.createWXAPI(activity, appId)

    fun pay(partnerId: String, prepayId: String, packageValue: String, nonceStr: String, timeStamp: String, sign: String) {
        // Registers the app id before each request. All six arguments are copied into PayReq
        // unchanged, so they must match exactly what the server signed.
        api.registerApp(appId)
        api.sendReq(PayReq().also {
            it.appId = appId
            it.partnerId = partnerId
            it.prepayId = prepayId
            it.packageValue = packageValue
            it.nonceStr = nonceStr
            it.timeStamp = timeStamp
            it.sign = sign
        })
    }
}
