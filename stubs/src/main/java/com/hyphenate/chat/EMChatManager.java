// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): the logged-in user's
// conversations and messages, held in memory. What the chat service would push arrives through
// receive(), which files the messages and tells the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    // user -> (conversation id -> conversation), as the real SDK keeps one store per user
    private final Map<String, Map<String, EMConversation>> stores = new ConcurrentHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private Map<String, EMConversation> store() {
        String user = EMClient.getInstance().getCurrentUser();
        return stores.computeIfAbsent(user == null ? "" : user, k -> new ConcurrentHashMap<>());
    }

    /**
     * Everything is in memory already, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * The received messages of all conversations (nothing here marks them read).
     */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : store().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The conversation with the given id, or null when there is none yet.
     */
    public EMConversation getConversation(String id) {
        return id == null ? null : store().get(id);
    }

    /**
     * Saves the message into its conversation, creating the conversation when needed.
     */
    public void saveMessage(EMMessage message) {
        store().computeIfAbsent(message.conversationId(), k -> new EMConversation()).insertMessage(message);
    }

    /**
     * The chat service's push, on the SDK's thread: command messages go to the listeners only, the
     * others are filed as received from their sender first.
     */
    public void receive(List<EMMessage> messages, boolean cmd) {
        EMClient.getInstance().runAsync(() -> {
            if (!cmd) {
                importMessages(messages);
            }
            for (EMMessageListener listener : listeners) {
                if (cmd) {
                    listener.onCmdMessageReceived(messages);
                } else {
                    listener.onMessageReceived(messages);
                }
            }
        });
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            saveMessage(message);
        }
    }
}
