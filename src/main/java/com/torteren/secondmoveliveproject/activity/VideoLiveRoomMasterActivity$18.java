package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

final class VideoLiveRoomMasterActivity$18 implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    VideoLiveRoomMasterActivity$18(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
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
