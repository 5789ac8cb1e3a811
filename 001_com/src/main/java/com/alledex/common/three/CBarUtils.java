/*
 * Wraps ImmersionBar: each call builds a fresh setup for the activity and applies it with init().
 */
package com.alledex.common.three;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Immersive status bar: the given view takes the status bar's height.
 */
public class CBarUtils {

    public static void setStatusBarView(Activity activity, View statusBarView) {
        ImmersionBar.with(activity).statusBarView(statusBarView).init();
    }

    /**
     * Dark icons suit a light bar background; the view is sized as in setStatusBarView.
     */
    public static void initStatusBarDarkFont(Activity activity, View statusBarView) {
        ImmersionBar.with(activity).statusBarView(statusBarView).statusBarDarkFont(true).init();
    }

    /**
     * Changes only the icon colour; no view is resized.
     */
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }
}
