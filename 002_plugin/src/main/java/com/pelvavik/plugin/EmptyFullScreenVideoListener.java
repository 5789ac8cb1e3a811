/*
 * Serves wherever a FullScreenVideoListener is required but no events need handling; each method
 * returns without any effect.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

/**
 * A full-screen video listener that ignores every event.
 */
public class EmptyFullScreenVideoListener implements FullScreenVideoListener {
    @Override
    public void onFullScreenVideoLoaded(FullScreenVideoAd ad) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    /**
     * Errors are dropped as well, so a caller that passes this instance gets no signal when a load
     * fails.
     */
    @Override
    public void onError(int adType, int code, String msg) {
    }
}
