/*
 * Loads a Meta Audience Network rewarded video and acts as its listener. It relays load,
 * impression, click, completion and close to the RewardVideoListener, and tags errors with ad type
 * 24.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/** Reward ads of Facebook (24) through its rewarded video. */
public class FacebookRewardAd extends RewardedAdLoader implements RewardedVideoAdListener {
    public RewardedVideoAd rewardedVideoAd;

    public FacebookRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 24;
    }

    @Override
    public Object getAdObject() {
        return rewardedVideoAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initMetaAudienceNetwork(context);
        // A fresh RewardedVideoAd is made for each load, using the slot's placement id rather than
        // its code id.
        rewardedVideoAd = new RewardedVideoAd(getActivity(), adSlot.placementId);
        rewardedVideoAd.setAdListener(this);
        rewardedVideoAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        // loadAd must have run first, since rewardedVideoAd is only assigned there.
        rewardedVideoAd.show();
    }

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onError(24, adError.getErrorCode(), adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        listener.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The network's impression log is what counts as the ad being shown.
        listener.onAdShow();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completion is treated as the reward, so onVideoComplete and onReward fire together, in
        // that order.
        listener.onVideoComplete();
        listener.onReward();
    }

    @Override
    public void onRewardedVideoClosed() {
        listener.onAdClosed();
    }
}
