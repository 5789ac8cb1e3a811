// Stand-in for the JD (JadYun) ad SDK (no artifact is served): called members only; no ads are served here.
package com.jd.ad.sdk;

import android.app.Application;

public class JadYunSdk {
    public static void init(Application application, JadYunSdkConfig config) {
    }
}
