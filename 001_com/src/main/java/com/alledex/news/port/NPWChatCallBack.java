package com.alledex.news.port;

/**
 * The items of the chat options popup.
 */
public interface NPWChatCallBack {
    void onFriendClick();

    void onBlacklistClick();

    void cancel();
}
