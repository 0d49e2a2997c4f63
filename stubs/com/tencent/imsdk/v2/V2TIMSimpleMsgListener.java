// Stand-in for the Tencent IM SDK's V2TIMSimpleMsgListener (not served): group custom messages received.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
