/*
 * Dismiss hook of the user card popup, which sets the activity window's alpha back to fully
 * opaque.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class UserCardDismissListener implements PopupWindow.OnDismissListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardDismissListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * Restores full window opacity when the popup closes. Alpha 1.0 undoes any dimming applied
     * while it was open.
     */
    public final void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        // Editing the returned attributes is not enough; they take effect only when passed back
        // through setAttributes.
        activity.getWindow().setAttributes(attributes);
    }
}
