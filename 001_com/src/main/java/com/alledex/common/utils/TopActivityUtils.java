package com.alledex.common.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The screen on top.
 */
public class TopActivityUtils {
    private static final TopActivityUtils INSTANCE = new TopActivityUtils();

    public static TopActivityUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The top activity, or null when there is none or it is no FragmentActivity.
     */
    public FragmentActivity getTopActivity() {
        Activity top = ActivityUtils.getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}
