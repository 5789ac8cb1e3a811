/*
 * Loads a Pangle rewarded ad and shows it on request. loadAd starts the Pangle SDK with the slot's
 * app id, then requests the slot's code id. A successful load stores the ad, attaches a
 * RewardAdInteractionListener and reports the adapter to the listener, while errors are reported
 * as ad type 26. showAd does nothing until a load has stored an ad.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public class RewardAdAdapter extends RewardedAdLoader {
    /**
     * Null until a load succeeds; getAdObject returns it as is.
     */
    public PAGRewardedAd rewardedAd;

    public RewardAdAdapter(Activity activity, AdSlotInfo adSlot, RewardVideoListener rewardVideoListener) {
        super(activity, adSlot, rewardVideoListener);
    }

    @Override
    public void showAd(Activity activity) {
        PAGRewardedAd pAGRewardedAd = this.rewardedAd;
        if (pAGRewardedAd != null) {
            pAGRewardedAd.show(activity);
        }
    }

    @Override
    public Object getAdObject() {
        return this.rewardedAd;
    }

    @Override
    public void loadAd() {
        Context context;
        // The context is read while holding the instance lock.
        synchronized (this) {
            context = this.context;
        }
        AdSdkInitializer.initPangleGlobal(context, this.adSlot.appId);
        PAGRewardedRequest pAGRewardedRequest = new PAGRewardedRequest();
        PAGRewardedAd.loadAd(this.adSlot.codeId, pAGRewardedRequest, new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                if (RewardAdAdapter.this.listener != null) {
                    RewardAdAdapter.this.listener.onError(26, code, message);
                }
            }

            @Override
            public void onAdLoaded(PAGRewardedAd pAGRewardedAd) {
                // A null ad or a missing listener drops the result without storing it.
                if (RewardAdAdapter.this.listener == null || pAGRewardedAd == null) {
                    return;
                }
                RewardAdAdapter.this.rewardedAd = pAGRewardedAd;
                // The interaction listener is attached before success is reported, so it is in
                // place before any caller can show the ad.
                RewardAdAdapter.this.rewardedAd.setAdInteractionListener(new RewardAdInteractionListener(RewardAdAdapter.this));
                RewardAdAdapter.this.listener.onAdLoaded(RewardAdAdapter.this);
            }
        });
    }

    @Override
    public int getAdType() {
        return 26;
    }
}
