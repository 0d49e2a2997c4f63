/*
 * Opens ReportActivity for the user shown on the room card, tagged with identity "VideoMaster",
 * and then closes the card.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

final class UserCardReportClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardReportClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Reports the user shown on the card: "leixing" is "user" and "JubaoID" is that user's id.
     * This relies on roomUserDataBean already being loaded.
     */
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ReportActivity.class).putExtra("identity", "VideoMaster").putExtra("leixing", "user").putExtra("JubaoID", activity.roomUserDataBean.getData().getId() + ""));
        // Dismissal comes after the intent is sent, so one tap both launches the report and closes
        // the card.
        activity.userCardPopup.dismiss();
    }
}
