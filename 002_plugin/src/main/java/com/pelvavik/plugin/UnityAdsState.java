package com.pelvavik.plugin;

/**
 * Whether the UnityAds SDK was started.
 */
public class UnityAdsState {
    public static boolean enabled;
}
