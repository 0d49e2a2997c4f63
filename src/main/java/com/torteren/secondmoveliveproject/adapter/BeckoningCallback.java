/*
 * Handles the server reply to a heart tap sent by HeartClickListener, using that listener's
 * adapter, row position and holder. A JSON reply with code 0 swaps the row's heart for the chat
 * button, marks the poster as beckoned in dataList and redraws the list; any other code shows the
 * reply's msg as a toast.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class BeckoningCallback extends SimpleCallBack<String> {
    final HeartClickListener listener;
    
        BeckoningCallback(HeartClickListener listener) {
        this.listener = listener;
        }
    
    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            int code = jsonObject.optInt("code");
            if (code == 0) {
                listener.holder.rlHeart.setVisibility(View.GONE);
                listener.holder.tvChat.setVisibility(View.VISIBLE);
                // The user comes from the position captured at bind time; the loop then sets
                // isBeckoning to 1 on every post by that user, so all of their rows show chat
                // after the redraw.
                int userId = listener.adapter.dataList.get(listener.position).getUserid();
                for (int i = 0; i < listener.adapter.dataList.size(); i++) {
                    if (userId == listener.adapter.dataList.get(i).getUserid()) {
                        listener.adapter.dataList.get(i).setIsBeckoning(1);
                    }
                }
                listener.adapter.notifyDataSetChanged();
                ToastUtil.toastShortMessage("心动成功");
            } else {
                // A reply that does not parse as JSON goes to the catch, is only logged, and
                // leaves rows and data unchanged.
                ToastUtil.toastShortMessage("" + jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
