package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd;

/**
 * What a splash adapter reports.
 */
public interface SplashListener extends CommonListener {
    void onAdLoaded(SplashAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onAdSkip();

    /** The countdown of a shown splash, from the networks that tell it. */
    default void onADTick(long time) {
    }
}
