/*
 * Chat button of the user card. It reads roomUserDataBean, which RoomUserCallBack fills before the
 * card opens.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

final class UserCardChatClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardChatClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Closes the card, then opens a private chat addressed by the user's tengxuncode and titled
     * with their nick.
     */
    public final void onClick(View v) {
        activity. userCardPopup.dismiss();
        // tengxuncode + "" gives the IM id as text, so a null code becomes "null"; the nick goes
        // through as is and may be null.
        ChatActivity.startChat(activity,activity. roomUserDataBean.getData().getTengxuncode()+"",activity. roomUserDataBean.getData().getNick());
    }
}
