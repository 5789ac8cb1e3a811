package com.pelvavik.plugin;

import android.app.Application;

/**
 * The tracker's settings: the application it reports for.
 */
public class TrackerConfig {
    public Application application;
}
