/*
 * Receives the answer to requestUserOperation and hides the activity's loading indicator on both
 * success and error.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success only checks "code" and reads "data", so nothing on the activity changes except that
 * loading is hidden.
 */
final class UserOperationCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomMasterActivity activity;

    UserOperationCallBack(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.hideLoading();
        try {
            // A body that is not a JSON object, or that lacks an integer "code", throws
            // JSONException, which is only printed.
            JSONObject jSONObject = new JSONObject(result);
            if (jSONObject.getInt("code") == 0) {
                // If code is 0 but "data" is absent, getString throws and the catch swallows it.
                jSONObject.getString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override    public final void onError(ApiException e) {
        // Errors show nothing to the host, unlike FollowCallBack, which shows e.getMessage() in a
        // toast.
        activity.hideLoading();    }
}
