// Stand-in for the emoji keyboard library's LogUtil (com.ezreal.emoji; no artifact is served): logs through android.util.Log.
package com.ezreal.emoji;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
