package com.alledex.home.model;

/**
 * Asks the lists to reload after a login; true once the IM login went through.
 */
public class HRefreshDataEvent {
    private boolean imLoggedIn;

    public HRefreshDataEvent() {
    }

    public HRefreshDataEvent(boolean imLoggedIn) {
        this.imLoggedIn = imLoggedIn;
    }
}
