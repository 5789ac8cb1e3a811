package com.pelvavik.plugin;

/**
 * Told when an ad image has been shown.
 */
public interface AdImageListener {
}
