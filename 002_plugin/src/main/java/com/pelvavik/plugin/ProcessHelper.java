package com.pelvavik.plugin;

import android.content.Context;

/**
 * The application context for process-wide helpers.
 */
public class ProcessHelper {
    public static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
