package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VideoLiveRoomMasterActivity$29 implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    VideoLiveRoomMasterActivity$29(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Only dismisses tipDialog; no other state changes on this button.
     */
    public final void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
