// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): the text of a text message.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }
}
