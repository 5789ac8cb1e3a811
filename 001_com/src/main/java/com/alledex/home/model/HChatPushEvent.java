package com.alledex.home.model;

/**
 * A chat opened from a push notice.
 */
public class HChatPushEvent {
    private String chatId;

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
