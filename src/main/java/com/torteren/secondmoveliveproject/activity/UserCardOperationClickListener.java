/*
 * Sends the card user's id to the user operation endpoint through requestUserOperation and closes
 * the card without waiting for the answer, which UserOperationCallBack only uses to hide loading.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class UserCardOperationClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardOperationClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Requests the operation for the card's user by id, then closes the card right after the call.
     */
    public final void onClick(View v) {
        activity.requestUserOperation(activity.roomUserDataBean.getData().getId()+"");
        activity.userCardPopup.dismiss();
    }
}
