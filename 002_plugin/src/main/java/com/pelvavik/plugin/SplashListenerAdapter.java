/*
 * Implements every SplashListener method, including the CommonListener error callback, as a no-op;
 * onADTick keeps the interface's empty default, so a subclass overrides only the events it needs.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.splash.SplashAd;

/**
 * A splash listener that ignores every event.
 */
public class SplashListenerAdapter implements SplashListener {
    @Override
    public void onAdLoaded(SplashAd ad) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismiss() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onError(int adType, int code, String msg) {
    }
}
