package com.pelvavik.plugin;

/**
 * Whether the GroMore SDK was started.
 */
public class GroMoreState {
    public static boolean enabled;
}
