package com.alledex.common.three;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/**
 * Analytics events; the analytics service can't be had here, so each event is logged.
 */
public class CUMUtils {

    public static void onEvent(Context context, String event) {
        LogUtils.d("event", event);
    }
}
