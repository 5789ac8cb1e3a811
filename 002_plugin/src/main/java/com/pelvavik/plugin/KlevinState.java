package com.pelvavik.plugin;

/**
 * Whether the Klevin SDK was started.
 */
public class KlevinState {
    public static boolean enabled;

    public static boolean setEnabled(boolean enabled) {
        KlevinState.enabled = enabled;
        return enabled;
    }
}
