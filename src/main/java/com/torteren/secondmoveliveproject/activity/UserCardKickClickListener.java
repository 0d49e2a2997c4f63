/*
 * Handles the kick button on the room user card. Unless the card's user has kickOut 0, it builds a
 * type 7 custom message from the host's own pic, userId, nick and txUserId, serializes it with
 * Gson and sends it through the activity's roomImHelper. All state lives on the activity:
 * roomUserDataBean must already hold the card's user, and userCardPopup is closed from the send
 * callback.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.im.RoomImHelper;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

final class UserCardKickClickListener implements View.OnClickListener {
    /**
     * The host screen whose beans, IM helper and card popup this listener reads; the field is
     * final, so it never changes after construction.
     */
    final VideoLiveRoomMasterActivity activity;

    UserCardKickClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Kick button. kickOut 0 marks a user who cannot be removed, and no message is sent for them.
     */
    public final void onClick(View v) {
        if (activity.roomUserDataBean.getData().getKickOut() == 0) {
            //0表示该用户不能被踢出房间
            ToastUtils.show("当前用户是大帝等级,不能踢出房间");
        } else {
            RoomMessageDataBean.MessageDataBean messageDataBean= new RoomMessageDataBean.MessageDataBean();
            // Type 7 message. Unlike the mute message, the target is named by its tengxuncode, not
            // by getId.
            messageDataBean.setMessage(activity.roomUserDataBean.getData().getTengxuncode()+"");
            messageDataBean.setPic(activity. userDataBean.pic+"");
            messageDataBean.setUserid(activity.userDataBean.userId+"");
            messageDataBean.setMessageType(7);
            messageDataBean.setName(activity.userDataBean.nick+"");
            messageDataBean.setTXuserId(activity.txUserId+"");
            // maiId is set to an empty string rather than left unset, so the serialized message
            // carries the field.
            messageDataBean.setMaiId("");
            String s= new Gson().toJson(messageDataBean);
            activity.roomImHelper.sendCustomMessage(s,new RoomImHelper.Callback() {
                @Override
                public void onResult(int code, String desc) {

                    // The card closes and the confirmation with the user's nick appears only on
                    // code 0. On any other code the card stays open.
                    if (code == 0) {
                        activity.userCardPopup.dismiss();
                        // The nick is read from roomUserDataBean when the result arrives, so it
                        // names whichever user the bean holds at that moment.
                        ToastUtils.show(activity.roomUserDataBean.getData().getNick()+"已踢出房间！");
                    } else {
                        Log.e("==发送消息失败==", code + "====" + desc);
                        ToastUtils.show("踢出人员失败!");
                    }
                }
            });
        }
    }
}
