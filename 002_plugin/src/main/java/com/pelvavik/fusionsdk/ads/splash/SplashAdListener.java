package com.pelvavik.fusionsdk.ads.splash;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * The plug-in's splash loader (SplashAdImpl) reports to this one.
 */
public interface SplashAdListener extends CommonListener {
    void onSplashAdLoad(SplashAd splashAd);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    /** The countdown of a shown splash (looked up by name, so declared here). */
    default void onADTick(long time) {
    }
}
