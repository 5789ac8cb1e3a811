package com.alledex.small.model;

/**
 * The photo with this id was unlocked.
 */
public class SUnLockEvent {
    private final String id;

    public SUnLockEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
