package com.pelvavik.plugin;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's event tracker: the application it reports for and its listener.
 */
public class TrackerSdk {
    public static Application application;
    public static TrackerListener listener;

    public static void init(Application app) {
        application = app;
    }

    public static void setListener(Context context, TrackerListener trackerListener) {
        listener = trackerListener;
    }
}
