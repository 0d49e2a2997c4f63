/*
 * Opens PersonalDetailsActivity for the user on the room card, choosing self or other mode by
 * comparing that user's id with the signed-in userId.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;

final class UserCardProfileClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardProfileClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * If the card's user is the current user, the page opens in "self" mode with no userid extra.
     * Otherwise it opens in "other" mode with the id.
     */
    public final void onClick(View v) {
        // The card closes first, whichever branch runs.
        activity. userCardPopup.dismiss();
        if (activity.roomUserDataBean.getData().getId() == activity.userDataBean.userId) {
            activity.startActivity(new Intent(activity, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
        } else {
            // The id goes as a String extra, built by appending "" to getId.
            activity.startActivity(new Intent(activity, PersonalDetailsActivity.class).putExtra("userid", activity. roomUserDataBean.getData().getId()+"").putExtra("isSelfOrOther", "other"));
        }
    }
}
