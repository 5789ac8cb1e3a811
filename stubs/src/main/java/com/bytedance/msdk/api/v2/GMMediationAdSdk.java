// Stand-in for the GroMore mediation SDK (no artifact is served): called members only; no ads are served here.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    public static void initialize(Context context, GMAdConfig config) {
    }
}
