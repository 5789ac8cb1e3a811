package com.pelvavik.plugin;

import android.content.Context;

/**
 * The SDK's start settings: the application context, the host's app id and name, and the network
 * types (1 to 6) on which downloads may start without a confirm.
 */
public class GlobalConfig {
    public static Context context;
    public static int[] networkTypes;
    public static String appId;
    public static String appName;

    /** Keeps the application context here and in AdConfigStore. */
    public static synchronized void prepare(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
            AdConfigStore.context = context;
            AdConfigStore.appContext = context;
        }
    }
}
