package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.splash.SplashAd;

/**
 * Base of a splash request's callback: the request's ad type, and the loaded mark on the ad.
 */
public class BaseSplashCallback {
    public final int adType;

    public BaseSplashCallback(int adType) {
        this.adType = adType;
    }

    public void onAdLoaded(SplashAd splashAd) {
        if (splashAd instanceof AdCore) {
            ((AdCore) splashAd).loadStatus = 1;
        }
    }
}
