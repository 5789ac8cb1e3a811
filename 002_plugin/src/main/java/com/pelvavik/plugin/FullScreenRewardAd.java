/*
 * Presents a network's full-screen ad as a reward ad. A subclass sets fullScreenAd in its
 * constructor, with this object as that ad's listener. Loading, showing and the ad type are handed
 * to fullScreenAd. Its load, show, click, close and error events are passed to the reward
 * listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;

/**
 * A reward ad played by a network's full-screen adapter: its events become the reward ad's.
 */
public abstract class FullScreenRewardAd extends RewardedAdLoader implements FullScreenAdListener {
    /**
     * This must be set before loadAd, showAd or getAdType, which call it without a null check.
     */
    public FullScreenAdAdapter fullScreenAd;

    public FullScreenRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void loadAd() {
        fullScreenAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        fullScreenAd.showAd(activity);
    }

    @Override
    public int getAdType() {
        return fullScreenAd.getAdType();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The listener receives this reward ad as the loaded ad, not the InterstitialAd that was
        // received.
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
}
