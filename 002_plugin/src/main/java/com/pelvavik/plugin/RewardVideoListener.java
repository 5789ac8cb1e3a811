package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

/**
 * Callbacks for a reward video ad on top of CommonListener: load result, display, reward, click,
 * close, video errors, completion and caching.
 */
public interface RewardVideoListener extends CommonListener {

    void onAdLoadFailed();

    void onAdLoaded(RewardVideoAd ad);

    void onAdShow();

    void onReward();

    void onAdClicked();

    void onAdClosed();

    void onVideoError(int adType, int errorCode, String errorMsg);

    void onVideoComplete();

    void onRewardVideoCached();
}
