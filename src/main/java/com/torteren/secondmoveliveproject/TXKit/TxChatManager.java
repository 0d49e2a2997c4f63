/*
 * One eagerly created instance, reached through getInstance, holds the user's avatar for the chat
 * screens; each setAvatar call overwrites it.
 */
package com.torteren.secondmoveliveproject.TXKit;

/**
 * Holds what the chat screens show of the signed-in user.
 */
public class TxChatManager {
    private static final TxChatManager INSTANCE = new TxChatManager();
    private String avatar;

    public static TxChatManager getInstance() {
        return INSTANCE;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
