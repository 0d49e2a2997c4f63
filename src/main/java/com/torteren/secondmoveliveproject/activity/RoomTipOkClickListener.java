/*
 * Listener for tipDialog's OK button. It reaches the dialog through the activity, so tipDialog
 * must be assigned before the button can be clicked.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class RoomTipOkClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    RoomTipOkClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Only dismisses tipDialog; no other state changes on this button.
     */
    public final void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
