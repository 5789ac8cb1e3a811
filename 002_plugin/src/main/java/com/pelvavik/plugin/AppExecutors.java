package com.pelvavik.plugin;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The network executor and the SDK's application context and user agent.
 */
public class AppExecutors {
    public static final Executor NETWORK = Executors.newCachedThreadPool();
    public static final int REQUEST_TIMEOUT = 8000;
    public static boolean enabled;
    public static Context appContext;
    public static String userAgent;
}
