/*
 * Loads a CSJ reward video for the slot and relays its load, cache, show, click, close, completion
 * and reward events to the RewardVideoListener. Errors are tagged with ad type 3. loadAd starts
 * the CSJ SDK, requests the video and keeps the loaded ad, attaching a RewardListener before it
 * announces the load. showAd plays the video only once that ad is held.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Reward ads of CSJ (3) through its reward video; the second listener hears downloads. */
public class CsjRewardVideoAdapter extends RewardedAdLoader {
    public TTRewardVideoAd rewardVideoAd;

    public CsjRewardVideoAdapter(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener, Object downloadListener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initTikTok(context, adSlot.appId, adSlot.appName);
        AdSlot slot = new AdSlot.Builder().setCodeId(adSlot.codeId).build();
        // createAdNative takes the activity here, where CsjFeedAd passes the context.
        TTAdSdk.getAdManager().createAdNative(getActivity()).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(3, code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                // The interaction listener is set before onAdLoaded, so a show started from inside
                // that callback already reports its events.
                ad.setRewardAdInteractionListener(new RewardListener());
                listener.onAdLoaded(CsjRewardVideoAdapter.this);
            }

            @Override
            public void onRewardVideoCached() {
                listener.onRewardVideoCached();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Until a load succeeds the ad is null, and a show does nothing and reports no error.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    public class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdShow() {
            listener.onAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            listener.onAdClicked();
        }

        @Override
        public void onAdClose() {
            listener.onAdClosed();
        }

        @Override
        public void onVideoComplete() {
            listener.onVideoComplete();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            // Only a verified reward reaches onReward; the reward amount and name are dropped.
            if (rewardVerify) {
                listener.onReward();
            }
        }
    }
}
