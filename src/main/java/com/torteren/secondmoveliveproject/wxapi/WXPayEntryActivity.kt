/*
 * Receives the pay result that the WXAPI SDK hands over, posts it on EventBus as a WxPayEvent and
 * closes at once.
 */
package com.torteren.secondmoveliveproject.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付结果页：微信回调到这里，转成 WxPayEvent 后关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent passes the result to onResp on this handler, and finish follows right
        // after, so the activity shows no UI of its own.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success; a cancel or any error gives isResult false. The
            // event reaches only subscribers registered on the default bus at that moment.
            EventBus.getDefault().post(WxPayEvent(isResult = resp.errCode == 0))
        }
    }
}
