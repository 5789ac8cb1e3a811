package com.pelvavik.plugin;

/**
 * Marks a loader that parses the ad server's replies itself.
 */
public interface ResponseParser {
}
