// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): one conversation's messages,
// held in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    public synchronized boolean insertMessage(EMMessage message) {
        return messages.add(message);
    }

    synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }
}
