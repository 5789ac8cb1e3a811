/*
 * Process-wide enabled flag; setEnabled stores the given value and returns it.
 */
package com.pelvavik.plugin;

public class MobileAdsState {

    public static boolean enabled;

    public static boolean setEnabled(boolean enabled) {
        MobileAdsState.enabled = enabled;
        return enabled;
    }
}
