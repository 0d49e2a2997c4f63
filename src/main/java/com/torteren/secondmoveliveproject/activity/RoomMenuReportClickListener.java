/*
 * Report item of the room menu, which opens ReportActivity with the three extras described below.
 * Unlike the exit and main items, it starts the next screen before dismissing the popup. Appending
 * "" sends userRoomId as a String extra whatever its field type.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class RoomMenuReportClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    RoomMenuReportClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Reports the room itself: "leixing" is "room", "JubaoID" is userRoomId as text, and the
     * caller is tagged "VideoMaster".
     */
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ReportActivity.class).putExtra("identity", "VideoMaster").putExtra("leixing", "room").putExtra("JubaoID", activity. userRoomId+""));
        activity.roomMenuPopup.dismiss();
    }
}
