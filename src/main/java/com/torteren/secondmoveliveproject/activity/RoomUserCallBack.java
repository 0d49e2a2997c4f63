/*
 * Handles the reply to a room-user detail request. On code 0 the parsed bean replaces
 * roomUserDataBean, which the user card's chat, follow and gift listeners later read, and the card
 * is shown. Every path starts with hideLoading.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a room user's details into roomUserDataBean, then opens the user card.
 */
final class RoomUserCallBack extends SimpleCallBack<String> {
    final boolean refresh;
    final VideoLiveRoomMasterActivity activity;

    RoomUserCallBack(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
        // refresh is always true, so showUserCardPopup always gets true.
        this.refresh =true;
    }

    @Override
    public final void onSuccess(String result) {
        activity.hideLoading();
        try {
            // getInt throws on a missing or non-numeric "code", and getString throws on a missing
            // "msg"; both end in the catch with no toast.
            JSONObject jSONObject = new JSONObject(result);
            if (jSONObject.getInt("code") == 0) {
                // The bean is stored before the card opens because the card's click handlers read
                // roomUserDataBean. On a nonzero code the card is not shown.
                activity.roomUserDataBean = new Gson().fromJson(result, RoomUserDataBean.class);
                activity.showUserCardPopup(refresh);
            }else {
                ToastUtils.show(jSONObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Transport and API failures show the exception's message, and roomUserDataBean keeps the
     * previous user.
     */
    @Override    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.show(e.getMessage());
    }
}
