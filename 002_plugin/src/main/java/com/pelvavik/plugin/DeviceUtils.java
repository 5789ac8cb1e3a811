package com.pelvavik.plugin;

import android.content.Context;

public class DeviceUtils {
    /**
     * A tablet is a screen whose smallest side is at least 600 dp.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
