/*
 * Handles the reply to the room's online-count request and writes the count into tv_RoomPeopleNum,
 * the same view RoomDetailCallBack fills from onlinenum. A nonzero code changes nothing and shows
 * no message, and a failed request only hides loading.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the online count in tv_RoomPeopleNum from the "zaixian" field.
 */
final class RoomOnlineNumCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomMasterActivity activity;

    RoomOnlineNumCallBack(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.hideLoading();
        try {
            JSONObject jSONObject = new JSONObject(result);
            if (jSONObject.getInt("code") == 0) {
                // "data" is read as text and parsed again, so it must hold a JSON object. Any
                // other shape throws, and the old count stays.
                String data = jSONObject.getString("data");
                JSONObject dataObject= new JSONObject(data);
                // getString also accepts a number and returns its text, so
                // {"code":0,"data":{"zaixian":12}} sets "12"; a missing "zaixian" throws and
                // leaves the old count.
                String zaixian = dataObject.getString("zaixian");
                activity.tv_RoomPeopleNum.setText(zaixian+"");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
    }
}
