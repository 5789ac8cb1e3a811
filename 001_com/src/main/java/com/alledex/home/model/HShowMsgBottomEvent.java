package com.alledex.home.model;

import com.hyphenate.chat.EMMessage;

/**
 * Asks the home screen to show the new-message hint for a message.
 */
public class HShowMsgBottomEvent {
    private EMMessage message;

    public EMMessage getMessage() {
        return message;
    }
}
