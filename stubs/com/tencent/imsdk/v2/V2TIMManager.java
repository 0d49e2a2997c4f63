// Stand-in for the Tencent IM SDK's V2TIMManager (not served): groups and messages kept in the process;
// a message sent reaches the listeners; sending to or quitting a group one isn't in answers 10007;
// the self info set is kept (getSelfInfo, for a run to read back).
// Callbacks arrive on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private final Set<String> joinedGroups = new HashSet<>();
    private final List<V2TIMSimpleMsgListener> listeners = new ArrayList<>();
    private V2TIMUserFullInfo selfInfo;

    public static V2TIMManager getInstance() {
        return instance;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        // A null groupID gets a random UUID here; in the SDK the server assigns it.
        String id = groupID != null ? groupID : UUID.randomUUID().toString();
        joinedGroups.add(id);
        post(() -> callback.onSuccess(id));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (joinedGroups.remove(groupID)) post(callback::onSuccess);
        else post(() -> callback.onError(10007, "not a member of group " + groupID));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        selfInfo = info;
        post(callback::onSuccess);
    }

    public V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners here also get one's own message after onSuccess, whereas the IM SDK doesn't pass
     * one's own sent messages to one's listeners.
     */
    public void sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!joinedGroups.contains(groupID)) {
            post(() -> callback.onError(10007, "not a member of group " + groupID));
            return;
        }
        V2TIMMessage message = new V2TIMMessage(UUID.randomUUID().toString());
        post(() -> {
            callback.onSuccess(message);
            for (V2TIMSimpleMsgListener l : new ArrayList<>(listeners)) {
                l.onRecvGroupCustomMessage(message.getMsgID(), groupID, new V2TIMGroupMemberInfo(), customData);
            }
        });
    }
}
