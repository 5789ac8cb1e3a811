package com.pelvavik.plugin;

/**
 * The settings a loader hands each of its native adapters.
 */
public class AdConfig {
}
