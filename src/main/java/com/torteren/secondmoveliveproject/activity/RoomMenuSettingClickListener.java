/*
 * Settings item of the room menu, which opens RoomSettingActivity for this room with userRoomId
 * sent as a String extra under "userRoomId". It uses the same "identity" value as the report item
 * and, like it, starts the screen before dismissing roomMenuPopup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;

final class RoomMenuSettingClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    RoomMenuSettingClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Opens the settings for this room, passing userRoomId as text and the "VideoMaster" identity.
     * The menu closes afterwards.
     */
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity,RoomSettingActivity.class).putExtra("identity","VideoMaster").putExtra("userRoomId",activity.userRoomId+""));
        activity.roomMenuPopup.dismiss();
    }
}
