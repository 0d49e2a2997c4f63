/*
 * The constructor registers one SDK message listener right away, and it stays registered until
 * quitRoom removes it. createRoom must run before sendCustomMessage, because it sets the groupId
 * that sends target and that received messages are matched against. Each successful send records
 * its message ID. When that ID comes back from the group, the listener drops it once instead of
 * passing it on. Received payload bytes are turned into a MessageDataBean with Gson.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.im;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The live room's IM group: creates it, sends the room's custom messages (MessageDataBean JSON) to it
 * and hands the custom messages received from it to the given listener.
 */
public class RoomImHelper {

    /**
     * code 0 with an empty msg means success; any other code and msg come from the SDK's onError.
     */
    public interface Callback {
        void onResult(int code, String msg);
    }

    public interface MessageListener {
        void onMessage(RoomMessageDataBean.MessageDataBean bean);
    }

    /**
     * Null until createRoom; a message that arrives earlier fails the equals check and is dropped.
     */
    private String groupId;
    /** Our own messages also come back from the group; they are in the list already. */
    private final Set<String> sentMsgIds = new HashSet<>();
    private final V2TIMSimpleMsgListener msgListener;

    public RoomImHelper(MessageListener listener) {
        msgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                // remove both tests for the ID and forgets it, so each echo is skipped once and
                // the set does not keep it. For example, after sending ID "m1", the first "m1"
                // from this group is dropped and the set is empty again.
                if (groupID.equals(groupId) && !sentMsgIds.remove(msgID)) {
                    listener.onMessage(new Gson().fromJson(new String(customData), RoomMessageDataBean.MessageDataBean.class));
                }
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    public void createRoom(String groupId, String roomName, Callback callback) {
        this.groupId = groupId;
        V2TIMManager.getInstance().createGroup("AVChatRoom", groupId, roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String id) {
                callback.onResult(0, "");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(code, desc);
            }
        });
    }

    public void sendCustomMessage(String json, Callback callback) {
        // Both sides use the platform default charset, getBytes here and new String in the
        // listener, so the JSON decodes as it was encoded.
        V2TIMManager.getInstance().sendGroupCustomMessage(json.getBytes(), groupId, 0 /* default priority */, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                sentMsgIds.add(message.getMsgID());
                callback.onResult(0, "");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(code, desc);
            }
        });
    }

    /** Stops listening and leaves the group; the outcome of leaving is not needed. */
    public void quitRoom() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
