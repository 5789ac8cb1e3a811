/*
 * Bridges a FullScreenVideoAdBase into a FullScreenAdAdapter. Loading, showing and the ad type are
 * delegated to the video field. As a FullScreenVideoListener, this object forwards the video's
 * load, show, click, close and error events to the full-screen listener. Completion, skip and
 * cache events are dropped.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

/**
 * A full-screen ad played by a network's full-screen video adapter: its events become the
 * interstitial's.
 */
public abstract class VideoFullScreenAd extends FullScreenAdAdapter implements FullScreenVideoListener {
    /**
     * Must be assigned before loadAd, showAd or getAdType runs, since each of them dereferences it
     * without a check.
     */
    public FullScreenVideoAdBase video;

    public VideoFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void loadAd() {
        video.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        video.showAd(activity);
    }

    @Override
    public int getAdType() {
        return video.getAdType();
    }

    @Override
    public void onFullScreenVideoLoaded(FullScreenVideoAd ad) {
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onError(int adType, int code, String msg) {
        listener.onError(adType, code, msg);
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
