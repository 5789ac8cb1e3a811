/*
 * Carries a batch of received IM messages; the list reference is kept as passed, so later changes
 * to that list show through.
 */
package com.alledex.home.model;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Chat messages just received.
 */
public class HGetMessagesEvent {
    private List<EMMessage> messages;

    public List<EMMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
    }
}
