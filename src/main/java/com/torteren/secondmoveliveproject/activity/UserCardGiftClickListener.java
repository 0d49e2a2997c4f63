/*
 * Gift button of the user card. giftFragment lives on the activity, so the same instance serves
 * every card opened in the room.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

final class UserCardGiftClickListener implements View.OnClickListener {
    final VideoLiveRoomMasterActivity activity;

    UserCardGiftClickListener(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    /**
     * The gift fragment is created once and reused. setUserid runs on every click so it targets
     * the user now on the card, with the "master" role.
     */
    public final void onClick(View v) {
        if (activity.giftFragment == null) {
            activity.giftFragment = new IM1V1GiftFragment();
        }
        // The id and tengxuncode become text through "" +, so a null tengxuncode reaches setUserid
        // as "null".
        activity.giftFragment.setUserid(activity.roomUserDataBean.getData().getId()+"",
                activity.roomUserDataBean.getData().getTengxuncode()+"", "master");
        activity.giftFragment.show(activity.getSupportFragmentManager());
    }
}
