package com.pelvavik.plugin;

/**
 * Ends a config's delayed action: its flag, set when the config came, is cleared.
 */
public class DelayedActionTask implements Runnable {
    public final ActivityTracker tracker;
    public final ConfigResponse.DelayedAction action;

    public DelayedActionTask(ActivityTracker tracker, ConfigResponse.DelayedAction action) {
        this.tracker = tracker;
        this.action = action;
    }

    @Override
    public void run() {
        AdConfigStore.putFlag(action.key, false);
    }
}
