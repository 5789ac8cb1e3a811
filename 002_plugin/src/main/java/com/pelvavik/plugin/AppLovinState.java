package com.pelvavik.plugin;

/**
 * Whether the AppLovin SDK was started.
 */
public class AppLovinState {
    public static boolean enabled;
}
