package com.pelvavik.plugin;

/**
 * Any ad the loaders hold.
 */
public interface AdBase {
    boolean isReady();
}
