/*
 * Follow button of the user card. It asks followUser to change the relation with the card's user,
 * choosing the code from guanzhuState.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class UserCardFollowClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardFollowClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Toggles follow: state 1 sends "2" and state 2 sends "1". Any other state does nothing, and
     * the card stays open.
     */
    public final void onClick(View v) {
        if (activity.roomUserDataBean.getData().getGuanzhuState() == 1) {
            // For example, id 42 with state 1 calls followUser("42", "2"). guanzhuState is not
            // changed here, so another click sends the same code unless something else reloads
            // roomUserDataBean.
            activity.followUser(activity.roomUserDataBean.getData().getId()+"","2");
        } else if (activity.roomUserDataBean.getData().getGuanzhuState() == 2) {
            activity.followUser(activity.roomUserDataBean.getData().getId()+"","1");
        }
    }
}
