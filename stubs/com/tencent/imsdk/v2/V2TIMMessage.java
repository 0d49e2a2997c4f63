// Stand-in for the Tencent IM SDK's V2TIMMessage (not served): a message sent.
package com.tencent.imsdk.v2;

/**
 * Only an ID here, whereas the SDK's class also holds the sender, time and content.
 */
public class V2TIMMessage {
    private final String msgID;

    V2TIMMessage(String msgID) {
        this.msgID = msgID;
    }

    public String getMsgID() {
        return msgID;
    }
}
