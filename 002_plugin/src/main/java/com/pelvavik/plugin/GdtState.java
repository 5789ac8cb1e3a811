package com.pelvavik.plugin;

/**
 * Whether the GDT SDK was started.
 */
public class GdtState {
    public static boolean enabled;
}
