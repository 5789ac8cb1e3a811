package com.alledex.home.model;

/**
 * The user switched to another account (index > -1).
 */
public class HSwitchUserEvent {
    private int index;

    public int getIndex() {
        return index;
    }
}
