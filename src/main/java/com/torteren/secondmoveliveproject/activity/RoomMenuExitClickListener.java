/*
 * Exit item of the room menu. It keeps the activity so the click can reach roomMenuPopup and
 * exitRoom, the same exit used when room creation fails.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class RoomMenuExitClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    RoomMenuExitClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Menu exit item: closes the menu popup, then leaves the room through exitRoom.
     */
    public final void onClick(View v) {
        activity.roomMenuPopup.dismiss();
        activity. exitRoom();
    }
}
