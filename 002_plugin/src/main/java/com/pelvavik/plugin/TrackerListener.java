package com.pelvavik.plugin;

/**
 * Told by TrackerSdk about the events it reports.
 */
public class TrackerListener {
}
