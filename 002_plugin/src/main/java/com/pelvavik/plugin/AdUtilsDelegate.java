package com.pelvavik.plugin;

/**
 * AdUtils' hook, set once by the trackers' setup.
 */
public class AdUtilsDelegate {
}
