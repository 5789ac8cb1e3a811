/*
 * Load, click, show and close callbacks; FusionAdSDK routes both load and playback errors to
 * onError.
 */
package com.pelvavik.fusionsdk.ads.rewardvideo;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface RewardVideoAdListener extends CommonListener {
    void onRewardVideoAdLoad(RewardVideoAd rewardVideoAd);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();
}
