package com.pelvavik.plugin;

/**
 * The Baidu SDK's state: started, and the network type its downloads may start on.
 */
public class AdReporter {
    public static boolean enabled;
    public static int networkType;
}
