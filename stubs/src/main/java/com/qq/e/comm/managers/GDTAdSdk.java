// Stand-in for the Tencent GDT ad SDK (no artifact is served): called members only; no ads are served here.
package com.qq.e.comm.managers;

import android.content.Context;

/** Reached by reflection from the plug-in's initGdt. */
public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
