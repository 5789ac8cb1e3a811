package com.pelvavik.plugin;

/**
 * Times an ad's clicks: the tap in progress, and the start and end of the last click taken.
 */
public class ClickTimer {
    public TimerState state = new TimerState();
    public long startedAt;
    public long endedAt;

    /** Starts the next tap afresh. */
    public void reset() {
        state = new TimerState();
    }
}
