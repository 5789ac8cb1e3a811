package com.pelvavik.plugin;

/**
 * Whether the SDK's event tracker was set up.
 */
public class TrackerState {
    public static boolean enabled;

    public static void setup() {
        AdEventTracker.enabled = true;
    }
}
