/*
 * Adapts the Sigmob reward video to the RewardedAdLoader contract: loadAd starts the Wind SDK for
 * the slot's app id, builds a request from the slot's placement and user ids, registers this
 * object as the SDK listener and starts loading. Each SDK callback is then forwarded one to one to
 * the RewardVideoListener, and load errors carry ad type 12, the value getAdType returns.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;

/** Reward ads of Sigmob (12) through its reward video. */
public class SigmobRewardAd extends RewardedAdLoader implements WindRewardVideoAdListener {
    public WindRewardVideoAd rewardVideoAd;

    public SigmobRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 12;
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initWindAds(context, adSlot.appId);
        // Each load creates a new ad object that replaces the earlier one, so getAdObject and
        // showAd use the latest request.
        rewardVideoAd = new WindRewardVideoAd(new WindRewardAdRequest(adSlot.placementId, adSlot.userId, null));
        // The listener is attached before loadAd so that callbacks from this load reach this
        // object.
        rewardVideoAd.setWindRewardVideoAdListener(this);
        rewardVideoAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        // Shows with an empty options map and relies on loadAd having already created
        // rewardVideoAd.
        rewardVideoAd.show(activity, new HashMap<>());
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        listener.onAdLoaded(this);
    }

    @Override
    public void onRewardAdLoadError(WindAdError error, String placementId) {
        listener.onError(12, error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        listener.onAdShow();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        listener.onAdClicked();
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        listener.onVideoComplete();
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        listener.onAdClosed();
    }
}
