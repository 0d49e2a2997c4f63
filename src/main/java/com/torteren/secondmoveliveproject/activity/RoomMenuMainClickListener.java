/*
 * Room menu item that opens MainActivity from the room. The Intent carries no flags and the room
 * activity is not finished here, so beforeBackToMain is the only preparation made before leaving.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

final class RoomMenuMainClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    RoomMenuMainClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * The popup closes first, then beforeBackToMain runs before MainActivity starts. This activity
     * is not finished here.
     */
    public final void onClick(View v) {
        activity.roomMenuPopup.dismiss();
        activity. beforeBackToMain();
        activity.startActivity(new Intent(activity,MainActivity.class));
    }
}
