/*
 * Wraps ARouter navigation: each method builds a route for the path, adds either nothing, a Bundle
 * or one string extra, and navigates to the screen registered there.
 */
package com.alledex.common.three;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screen registered at an ARouter path.
 */
public class CRouterUtils {

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigate(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
    }

    /**
     * The value goes in as a single string extra under key.
     */
    public static void navigateWithString(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
    }
}
