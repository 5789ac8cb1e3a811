package com.pelvavik.fusionsdk;

import android.content.Context;

/**
 * The SDK's process state: the application context and the host's secondary-confirm choice for
 * app downloads.
 */
public class FusionNative {
    public static boolean sSecondaryConfirm;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
