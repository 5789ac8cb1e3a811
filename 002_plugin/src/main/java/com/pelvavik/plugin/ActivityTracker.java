package com.pelvavik.plugin;

/**
 * Tracks the host's activities through the lifecycle callbacks init registers.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    public ActivityLifecycleListener callbacks;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }
}
