// Stand-in for the AppLovin MAX SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }
}
