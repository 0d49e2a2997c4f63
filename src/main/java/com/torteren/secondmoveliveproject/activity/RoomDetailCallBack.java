/*
 * Fills VideoLiveRoomMasterActivity from the room-detail reply. The activity's shared fields carry
 * the data: voiceRoomDataBean is written here, while userDataBean, txUserId, messageList and
 * messageAdapter are read. Both paths first call hideLoading, so the loading state ends however
 * the request turns out.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the room-detail response. It fills the header views, leaves the previous room's group,
 * and puts the room notice at the top of the message list.
 */
final class RoomDetailCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomMasterActivity activity;

    RoomDetailCallBack(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.hideLoading();
        try {
            // The catch below handles JSONException only.
            JSONObject jSONObject = new JSONObject(result);
            // getInt throws when "code" is missing or not numeric, which lands in the catch with
            // nothing shown and no toast.
            if (jSONObject.getInt("code") == 0) {
                // The full response is parsed a second time into voiceRoomDataBean, which is
                // stored on the activity.
                activity.voiceRoomDataBean = new Gson().fromJson(result, VoiceRoomDataBean.class);
                // The "" + prefix turns a null field into the text "null" instead of passing null
                // on.
                ImageLoader2.loadImage(activity, "" + activity.voiceRoomDataBean.getData().getRoombeiimg(), activity.iv_roonBeijing);
                ImageLoader2.loadAvatar(activity, "" + activity.voiceRoomDataBean.getData().getPic(), activity.room_heard_imageview);
                activity.tv_room_Name.setText("" + activity.voiceRoomDataBean.getData().getRoomname());
                activity.tv_RoomID.setText("ID：" + activity.voiceRoomDataBean.getData().getRoomcode());
                // Appending "" passes text; a bare int would select setText(int), which looks up a
                // string resource by that id. In the comparison that follows, lastroomtxcode 1005
                // with txUserId "1005" quits nothing, while txUserId "1006" leaves group "1005".
                activity.tv_RoomPeopleNum.setText(activity.voiceRoomDataBean.getData().getOnlinenum()+"");
                // leave the group of the previous room if it differs from the current one
                if (activity.voiceRoomDataBean.getData().getLastroomtxcode() != Integer.parseInt(activity.txUserId)) {
                    // Both quit outcomes are ignored, so the notice is still added even if the
                    // quit fails. Integer.parseInt above requires txUserId to be a plain integer.
                    V2TIMManager.getInstance().quitGroup(activity.voiceRoomDataBean.getData().getLastroomtxcode() + "", new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc){
                            // 腾讯群退群失败

                        }

                        @Override
                        public void onSuccess() {
                            // 腾讯群退群成功

                        }

                    });
                }
                // The room notice is shown as a type 5 message that carries the current user's
                // identity fields.
                RoomMessageDataBean.MessageDataBean messageDataBean= new RoomMessageDataBean.MessageDataBean();
                // Because getRoomnotice() gets "" appended, a room with no notice still gets a
                // notice row, and it reads "null".
                messageDataBean.setMessage(activity.voiceRoomDataBean.getData().getRoomnotice()+"");
                messageDataBean.setPic(activity. userDataBean.pic+"");
                messageDataBean.setUserid(activity.userDataBean.userId+"");
                messageDataBean.setMessageType(5);
                messageDataBean.setName(activity.userDataBean.nick+"");
                messageDataBean.setTXuserId(activity.txUserId+"");
                messageDataBean.setSex(activity.userDataBean.sex+"");
                // Index 0 places the notice ahead of any existing messages. The whole list is
                // refreshed because inserting at the front shifts every row.
                activity.messageList.add(0,messageDataBean);
                activity.messageAdapter.notifyDataSetChanged();
                // afterMessageAdded runs only after the list change has been reported to the
                // adapter.
                activity.afterMessageAdded();
            }else {
                // On a nonzero code the server's "msg" is passed on. If that key is absent, a
                // JSONException is thrown and swallowed by the catch.
                ToastUtils.show(jSONObject.getString("msg"));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing "code" or "msg" ends here with only a stack trace;
            // hideLoading has already run.
            e.printStackTrace();
        }


    }

    @Override
    public final void onError(ApiException e) {
        // Loading is hidden before the toast, as in onSuccess, so a failed request does not leave
        // the loading state on.
        activity.hideLoading();

        ToastUtils.show(e.getMessage());
    }
}
