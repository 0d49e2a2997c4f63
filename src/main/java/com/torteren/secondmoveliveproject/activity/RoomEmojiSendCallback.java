/*
 * Built for each emoji send with the bean being sent, and given to RoomImHelper.sendCustomMessage
 * as its callback. RoomImHelper drops the group's echo of our own sends, so addSentMessage on code
 * 0 is the only way this emoji reaches the local list.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.im.RoomImHelper;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

/**
 * Callback for sending one emoji message. The message is added to the local list only when the
 * send reports code 0.
 */
final class RoomEmojiSendCallback implements RoomImHelper.Callback {
    final VideoLiveRoomMasterActivity activity;
    /**
     * Captured at construction so the callback adds exactly the bean that was sent, even if
     * another send starts meanwhile.
     */
    final RoomMessageDataBean.MessageDataBean bean;

    RoomEmojiSendCallback(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity, RoomMessageDataBean.MessageDataBean messageDataBean) {
        this.activity = videoLiveRoomMasterActivity;
        this.bean = messageDataBean;
    }

    @Override
    public final void onResult(int code, String msg) {
    if (code == 0) {
        activity.addSentMessage(bean);
    } else {
        // Any nonzero code counts as a failure, and the bean is then never added locally.
        Log.e("==表情发送失败==", code + "==加入房间==" + msg);
        ToastUtils.show("表情发送失败!");
    }
    }
}
