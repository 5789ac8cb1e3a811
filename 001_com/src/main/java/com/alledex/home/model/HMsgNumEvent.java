package com.alledex.home.model;

/**
 * A new item of a kind (3 = call) for the message counts.
 */
public class HMsgNumEvent {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
