// Stand-in for the Unity Ads SDK (no artifact is served): called members only; no ads are served here.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {
    /** Answers completion at once. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }
}
