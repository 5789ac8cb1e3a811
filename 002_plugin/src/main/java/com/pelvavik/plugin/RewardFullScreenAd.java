/*
 * Plays a full-screen ad through the reward video adapter held in video. Each subclass must set
 * video in its constructor, because loadAd, showAd and getAdType all call it. The subclass passes
 * this object as the adapter's listener, so load, show, click, close and error events reach the
 * full-screen listener. Reward, completion, caching and load-failed events are dropped.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

/**
 * A full-screen ad played by a network's reward video adapter: its events become the
 * interstitial's.
 */
public abstract class RewardFullScreenAd extends FullScreenAdAdapter implements RewardVideoListener {
    public RewardedAdLoader video;

    public RewardFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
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
    public void onAdLoaded(RewardVideoAd ad) {
        // The full-screen adapter, not the reward ad, is reported as loaded.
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
    public void onVideoError(int adType, int errorCode, String errorMsg) {
        listener.onError(adType, errorCode, errorMsg);
    }

    @Override
    public void onAdLoadFailed() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onRewardVideoCached() {
    }
}
