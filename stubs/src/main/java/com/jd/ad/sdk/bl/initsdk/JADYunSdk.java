// Stand-in for the JD (JadYun) ad SDK, its bl generation (no artifact is served): called members only; no ads are served here.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public class JADYunSdk {
    public static void init(Context context, JADYunSdkConfig config) {
    }
}
