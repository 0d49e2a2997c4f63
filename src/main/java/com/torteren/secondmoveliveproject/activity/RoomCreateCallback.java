/*
 * Receives the result of RoomImHelper.createRoom for VideoLiveRoomMasterActivity and updates its
 * roomCreated and creatingRoom flags.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.im.RoomImHelper;

/**
 * Room-creation callback. roomCreated is set only on code 0.
 */
final class RoomCreateCallback implements RoomImHelper.Callback {
    final VideoLiveRoomMasterActivity activity;

    RoomCreateCallback(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override    public final void onResult(int code, String msg) {
        if (code == 0) {
            // roomCreated is set first, so onRoomCreated already sees it true; creatingRoom stays
            // true while either branch runs.
            activity.roomCreated = true;
            activity.onRoomCreated();
        } else {
            // On failure the room is torn down through exitRoom.
            activity.exitRoom();
        }
        // creatingRoom is cleared on both outcomes, so another attempt can start.
        activity.creatingRoom = false;
    }
}
