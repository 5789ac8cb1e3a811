package com.pelvavik.plugin;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.activity.AdActivity;

import java.util.UUID;

/**
 * The fusion SDK's own reward video (type 1): the slot's adUnitId names its video. Show keeps this
 * adapter and its slot under a new ad id in AdUtils and opens the SDK's reward activity with it,
 * whose RewardVideoController plays the video and reports through this adapter's listener.
 */
public class FusionRewardAd extends RewardedAdLoader {
    public FusionRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void loadAd() {
        if (TextUtils.isEmpty(adSlot.adUnitId)) {
            listener.onError(1, AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
        } else {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void showAd(Activity activity) {
        String adId = UUID.randomUUID().toString();
        AdUtils.rewardCallbacks.put(adId, this);
        AdUtils.rewardInfos.put(adId, adSlot);
        AdActivity.openAd(activity, adId);
    }

    /** An error of the video after the load, to the app's listener. */
    public void notifyError(int adType, int code, String message) {
        listener.onVideoError(adType, code, message);
    }

    @Override
    public int getAdType() {
        return 1;
    }
}
