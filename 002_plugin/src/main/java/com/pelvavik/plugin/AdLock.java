package com.pelvavik.plugin;

/**
 * The one lock the landing page and its downloads share.
 */
public class AdLock {
    private static final Object LOCK = new Object();

    public static Object getLock() {
        return LOCK;
    }
}
