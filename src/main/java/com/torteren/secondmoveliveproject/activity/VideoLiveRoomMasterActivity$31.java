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
final class VideoLiveRoomMasterActivity$31 extends SimpleCallBack {
    final boolean refresh;
    final VideoLiveRoomMasterActivity activity;

    VideoLiveRoomMasterActivity$31(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
        // refresh is always true, so showUserCardPopup always gets true.
        this.refresh =true;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.hideLoading();
        try {
            JSONObject jSONObject = new JSONObject((String) result);
            if (jSONObject.getInt("code") == 0) {
                // The bean is stored before the card opens because the card's click handlers read
                // roomUserDataBean. On a nonzero code the card is not shown.
                activity.roomUserDataBean = new Gson().fromJson(result.toString(), RoomUserDataBean.class);
                activity.showUserCardPopup(refresh);
            }else {
                ToastUtils.show(jSONObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.show(e.getMessage());
    }
}
