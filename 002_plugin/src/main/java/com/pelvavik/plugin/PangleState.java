package com.pelvavik.plugin;

/**
 * Whether the Pangle global SDK was started.
 */
public class PangleState {
    public static boolean enabled;
}
