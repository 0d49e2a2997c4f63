/*
 * Handles the personal-info response for EditDataActivity. On code 0 it parses the JSON into the
 * activity's personalInfo and copies its fields onto the activity's userDataBean. It stores that
 * bean through the USER_DATA_BEAN DAO, puts a few flags in SharedPreferences and pushes the
 * avatar, nickname and level to the Tencent IM profile. It then refreshes the activity and sets
 * the voice-signature views. On code 1001 it wipes local user data and opens QuickLoginActivity,
 * and any other code shows the server msg as a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataHelper
import com.torteren.secondmoveliveproject.TXKit.TxChatManager
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity
import com.torteren.secondmoveliveproject.base.AppCacheManager
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.user.UserUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import org.json.JSONException
import org.json.JSONObject

class PersonalInfoCallBack(private val activity:EditDataActivity): SimpleCallBack<String>() {
    /**
     * Runs with the raw response body. The code field of the JSON picks one of three branches.
     */
    override fun onSuccess(t: String?) {
        // The body must not be null; a null body throws here.
        val s =t as String
        // Hides the loading indicator before parsing, so it is hidden on every branch, including a
        // JSON failure.
        activity.hideLoading()
        try {
            val jsonObject = JSONObject(s)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                // The whole raw body is stored through UserUtils before it is mapped to the bean.
                UserUtils.saveUser(activity,s)
                // Gson parses the same body a second time, and all later reads go through
                // personalInfo.data.
                activity.personalInfo = Gson().fromJson(s, MinePersonalBean::class.java)
                // The DAO is fetched here but only used by save below, after every field has been
                // assigned.
                val userDataBeanDao = UserDataHelper.getHelper(activity, "USER_DATA_BEAN").userDataBeanDao
                // states is set to 1 here and then overwritten from data.states further down, so
                // the server value is the one that gets saved.
                activity.userDataBean.states=1
                // Concatenating with an empty string turns each value into text. For example,
                // charmvalue 25 gives "25", and a null value becomes "null".
                activity.userDataBean.charmvalue= ""+activity.personalInfo.data.charmvalue
                activity.userDataBean.code= activity.personalInfo.data.code
                activity.userDataBean.createtime= activity.personalInfo.data.createtime
                activity.userDataBean.diamonds= ""+activity.personalInfo.data.diamonds
                activity.userDataBean.dongtai= ""+activity.personalInfo.data.dongtai
                activity.userDataBean.dongtaiAll= ""+activity.personalInfo.data.dongtaiall
                activity.userDataBean.endonlinetime= ""+activity.personalInfo.data.endonlinetime
                activity.userDataBean.fansNumAll= ""+activity.personalInfo.data.fansnumall
                activity.userDataBean.giftFunction= ""+activity.personalInfo.data.giftfunction
                activity.userDataBean.guanzhu= ""+activity.personalInfo.data.guanzhu
                activity.userDataBean.invitationcode= ""+activity.personalInfo.data.invitationcode
                activity.userDataBean.jinbi= ""+activity.personalInfo.data.jinbi
                activity.userDataBean.loginname= ""+activity.personalInfo.data.loginname
                activity.userDataBean.messageAlert= ""+activity.personalInfo.data.messagealert
                activity.userDataBean.mi= ""+activity.personalInfo.data.mi
                activity.userDataBean.nearFunction= ""+activity.personalInfo.data.nearfunction
                activity.userDataBean.onlineStatus= ""+activity.personalInfo.data.onlinestatus
                activity.userDataBean.status= activity.personalInfo.data.status
                activity.userDataBean.pic= ""+activity.personalInfo.data.pic
                activity.userDataBean.sex= ""+activity.personalInfo.data.sex
                activity.userDataBean.shipinState= ""+activity.personalInfo.data.shipinstate
                activity.userDataBean.shipinZb= ""+activity.personalInfo.data.shipinzb
                activity.userDataBean.states=activity.personalInfo.data.states
                activity.userDataBean.teenagers= ""+activity.personalInfo.data.teenagers
                activity.userDataBean.usercode= ""+activity.personalInfo.data.usercode
                activity.userDataBean.yinpinZb= ""+activity.personalInfo.data.yinpinzb
                // These fields are copied as they are, without the string conversion.
                activity.userDataBean.address= activity.personalInfo.data.address
                activity.userDataBean.xingxiang=activity.personalInfo.data.xingxiang
                activity.userDataBean.birthday= activity.personalInfo.data.birthday
                activity.userDataBean.mysign=activity.personalInfo.data.mysign
                activity.userDataBean.nick= activity.personalInfo.data.nick
                activity.userDataBean.userId= activity.personalInfo.data.id
                activity.userDataBean.tengxuncode= activity.personalInfo.data.tengxuncode
                activity.userDataBean.fansnum= activity.personalInfo.data.fansnum
                activity.userDataBean.lat= activity.personalInfo.data.lat
                activity.userDataBean.lon= activity.personalInfo.data.lon
                activity.userDataBean.biaoqianname= activity.personalInfo.data.biaoqianname
                activity.userDataBean.nianshouru= activity.personalInfo.data.nianshouru
                activity.userDataBean.shengao= activity.personalInfo.data.shengao
                activity.userDataBean.zhiyename= activity.personalInfo.data.zhiyename
                activity.userDataBean.tizhong= activity.personalInfo.data.tizhong
                activity.userDataBean.isguizu= activity.personalInfo.data.isguizu
                activity.userDataBean.medal= activity.personalInfo.data.medal
                activity.userDataBean.guizutime= activity.personalInfo.data.guizutime
                activity.userDataBean.nobleid= activity.personalInfo.data.nobleid
                activity.userDataBean.headWear= activity.personalInfo.data.headWear
                activity.userDataBean.roomcollectnum= activity.personalInfo.data.roomcollectnum
                activity.userDataBean.iswanshan= activity.personalInfo.data.iswanshan
                activity.userDataBean.issendimg= activity.personalInfo.data.issendimg
                activity.userDataBean.minimgmoney= activity.personalInfo.data.minimgmoney
                // A null vipMap throws at this read, before anything is saved.
                activity.userDataBean.isVip= activity.personalInfo.data.vipMap.isVip

                // The preference copies come from the same parsed data as the bean, so both stores
                // hold matching values after this call.
                SharedPreferencesUtils.saveInt(activity, "isSendFile", activity.personalInfo.data.issendimg)
                SharedPreferencesUtils.saveString(activity, "isSendFileExplain", activity.personalInfo.data.minimgmoney)


                SharedPreferencesUtils.saveInt(activity, "Shimingrenzheng", activity.userDataBean.status)

                SharedPreferencesUtils.saveInt(activity, "UserSex", activity.personalInfo.data.sex)
                // The bean is saved only after every field above has been assigned.
                userDataBeanDao.save(activity.userDataBean)
                // faceUrl and nickname are set only when the server values are non-empty, so blank
                // values are not sent in the IM profile update.
                val info = V2TIMUserFullInfo()
                if (!TextUtils.isEmpty(activity.personalInfo.data.pic)) {
                    info.faceUrl = activity.personalInfo.data.pic
                    TxChatManager.getInstance().setAvatar(activity.personalInfo.data.pic)
                }
                if (!TextUtils.isEmpty(activity.personalInfo.data.nick)) {
                    info.nickname = activity.personalInfo.data.nick
                }
                // If converting isVip fails, the exception is printed and level stays unset. The
                // profile update still goes ahead.
                try {
                    info.level = Integer.valueOf(activity.personalInfo.data.vipMap.isVip)
                }catch ( e:Exception){
                    e.printStackTrace()
                }
                // Both IM callbacks are empty, so the result of the profile update has no effect
                // on this screen.
                V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, desc: String) {}
                })
                // refreshViews runs after personalInfo and userDataBean have both been filled.
                activity.refreshViews()
                val userAuthDtoList = activity.personalInfo.data.userAuthDtoList
                // Walks every auth entry and acts only on authNameEn VOICE. If several entries
                // match, the last one decides the views.
                for (i in userAuthDtoList.indices) {
                    if (userAuthDtoList[i].authNameEn=="VOICE"){
                        val state = userAuthDtoList[i].status
                        // Status 2 offers re-recording and shows the signature row. Status 1 shows
                        // the pending text and blocks taps on the record button. Any other value
                        // offers a first recording with the row hidden.
                        if (state == 2) {
                            activity.tvRecordVoice.text = "重新录制"
                            activity.tvSignTip.visibility = View.GONE
                            activity.rlVoiceSign.visibility = View.VISIBLE
                        }else if (state==1){
                            activity.tvRecordVoice.text = "审核中"
                            activity.tvSignTip.visibility = View.VISIBLE
                            activity.rlVoiceSign.visibility = View.GONE
                            // isClickable is changed only in this branch; the other two branches
                            // leave it as it was.
                            activity.tvRecordVoice.isClickable = false
                        }else{
                            activity.rlVoiceSign.visibility = View.GONE
                            activity.tvSignTip.visibility = View.VISIBLE
                            activity.tvRecordVoice.text = "去录制"
                        }
                    }
                }
                // A missing signatureDto hides the signature row and ends the handler. The saving,
                // the IM update and the voice-status views above have already run by then.
                if (activity.personalInfo.data.signatureDto==null){
                    activity.rlVoiceSign.visibility = View.GONE
                    return
                }
                // With a non-empty voiceUrl, the tip is hidden, the URL is kept on the activity
                // and the length is shown with an s suffix, so seconds 12 gives 12s. An empty URL
                // leaves these views untouched.
                if (!TextUtils.isEmpty(activity.personalInfo.data.signatureDto.voiceUrl)) {
                    activity.tvVoiceSignTip.visibility = View.GONE
                    activity.voiceUrl = activity.personalInfo.data.signatureDto.voiceUrl
                    activity.tvTimeLength.text = activity.personalInfo.data.signatureDto.seconds.toString()+"s"
                }
            }else if(code == 1001){
                // Code 1001 clears the stored user rows, all preferences and the app cache before
                // opening QuickLoginActivity, and then shows the server msg.
                var db = UserDataHelper.getHelper(activity, "USER_DATA_BEAN")
                var dao = db.userDataBeanDao
                dao.deleteAll()
                SharedPreferencesUtils.SharedPreRemove(activity)
                AppCacheManager.clear()
                activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
                ToastUtils.showToast(jsonObject.getString("msg"))
            }else {
                // getString throws JSONException when msg is absent, and the catch below handles
                // it.
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * On an API error only the loading indicator is hidden, and no message is shown.
     */
    override fun onError(e: ApiException) {
        activity.hideLoading()
    }



}
