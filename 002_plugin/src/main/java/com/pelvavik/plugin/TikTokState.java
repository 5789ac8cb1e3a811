package com.pelvavik.plugin;

/**
 * Whether the Pangle (CSJ) SDK was started.
 */
public class TikTokState {
    public static boolean enabled;
}
