// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): a chat message held in memory.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Type {
        TXT
    }

    private String from;
    private String to;
    private EMMessageBody body;
    private boolean unread;
    private ChatType chatType = ChatType.Chat;
    private long msgTime = System.currentTimeMillis();
    private final Map<String, Object> attributes = new HashMap<>();

    /**
     * A text message from the logged-in user to the given user or group id.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.to = to;
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    /**
     * A message that the logged-in user receives, with no sender or body yet; it is unread.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage();
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    /**
     * A text message that the given user sent to the logged-in user; it is unread.
     */
    public static EMMessage createReceiveMessage(String from, String content) {
        EMMessage message = createReceiveMessage(Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    boolean isUnread() {
        return unread;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public long getLongAttribute(String key, long defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    /**
     * The conversation a message belongs to: the other party.
     */
    String conversationId() {
        return from != null ? from : to;
    }
}
