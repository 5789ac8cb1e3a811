package com.alledex.home.model;

/**
 * The app went to the foreground ("top") or the background.
 */
public class HTopEvent {
    private String state;

    public HTopEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
