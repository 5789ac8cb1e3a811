package com.alledex.home.model;

/**
 * The unread count shown on the news tab.
 */
public class HShowNewsRedEvent {
    private int count;

    public HShowNewsRedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
