/*
 * Toggles a room user's mute from the card. It tells the room over IM with a type 15 message, and
 * on success it mirrors the change in roomUserDataBean through updateMuteState, which also
 * relabels the card's mute button. The direction of the toggle comes from isjinyan, so the card
 * must already hold a loaded user. For example, isjinyan 1 sends maiId "2" and, on code 0, stores
 * 2 and closes the card.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.im.RoomImHelper;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

/**
 * Mute toggle for the card's user, sent as a type 15 custom message whose text is the target's
 * user id.
 */
final class UserCardMuteClickListener implements View.OnClickListener {
    /**
     * Every read and write below goes to this activity's fields; the listener holds no state of
     * its own.
     */
    final VideoLiveRoomMasterActivity activity;

    UserCardMuteClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    public final void onClick(View v) {
        RoomMessageDataBean.MessageDataBean messageDataBean= new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage(activity.roomUserDataBean.getData().getId()+"");
        messageDataBean.setPic(activity. userDataBean.pic+"");
        messageDataBean.setUserid(activity.userDataBean.userId+"");
        messageDataBean.setMessageType(15);
        messageDataBean.setName(activity.userDataBean.nick+"");
        // txUserId is the same value as the host's userId, because the activity builds it from
        // userDataBean.userId in initData.
        messageDataBean.setTXuserId(activity.txUserId+"");
        // maiId carries the new state: isjinyan 1 sends "2" and 2 sends "1". Any other value
        // leaves maiId unset.
        if (activity.roomUserDataBean.getData().getIsjinyan()==1) {
            messageDataBean.setMaiId("2");
        }else if (activity.roomUserDataBean.getData().getIsjinyan()==2) {
            messageDataBean.setMaiId("1");
        }
        String s= new Gson().toJson(messageDataBean);
        // The local mute state changes only after the send succeeds, so a failed send leaves the
        // card's state as it was.
        activity.roomImHelper.sendCustomMessage(s,new RoomImHelper.Callback() {
            @Override            public void onResult(int code, String desc) {
                if (code == 0) {
                    // isjinyan is read again at callback time, so the flip follows whatever
                    // roomUserDataBean holds when the result arrives.
                    if (activity.roomUserDataBean.getData().getIsjinyan()==1) {
                        activity.updateMuteState(2);
                    } else if (activity.roomUserDataBean.getData().getIsjinyan()==2) {
                        activity.updateMuteState(1);
                    }
                    // The card is dismissed only on code 0, after the mute label has already been
                    // refreshed.
                    activity.userCardPopup.dismiss();
                } else {
                    // On failure the card stays open.
                    Log.e("==发送消息失败==", code + "====" + desc);
                    ToastUtils.show("禁言失败!");
                }
            }
        });
    }
}
