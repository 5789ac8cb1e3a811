package com.pelvavik.plugin;

/**
 * The press and release times of the last tap on an ad.
 */
public class TimerState {
    public long downTime;
    public long upTime;
}
