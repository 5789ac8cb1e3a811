/*
 * Sits between each reward adapter and the RewardVideoLoader that built it, acting as the
 * adapter's listener. A load result goes to notifyLoaded and a load error to onFailed. Every other
 * event is forwarded to listener only while isCurrent() holds and listener is set; otherwise it is
 * dropped.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

/**
 * The reward adapters' bridge to RewardVideoLoader: the load result goes to the loader, the other events to
 * its listener while the adapter is current.
 */
public class RewardVideoBridge extends AdapterBridge<RewardVideoLoader, RewardedAdLoader, RewardVideoListener> implements RewardVideoListener {

    public RewardVideoBridge(int adType) {
        super(adType);
    }

    @Override
    public void onAdLoaded(RewardVideoAd ad) {
        notifyLoaded();
    }

    @Override
    public void onError(int adType, int code, String msg) {
        // Errors go through onFailed rather than straight to listener, unlike onVideoError.
        onFailed(adType, code, msg);
    }

    @Override
    public void onAdLoadFailed() {
        // onAdLoadFailed is forwarded like a display event, not handed to onFailed.
        if (isCurrent() && listener != null) {
            listener.onAdLoadFailed();
        }
    }

    @Override
    public void onAdShow() {
        if (isCurrent() && listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onReward() {
        if (isCurrent() && listener != null) {
            listener.onReward();
        }
    }

    @Override
    public void onAdClicked() {
        if (isCurrent() && listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (isCurrent() && listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onVideoError(int adType, int errorCode, String errorMsg) {
        // Playback errors keep their own callback and are not turned into load errors.
        if (isCurrent() && listener != null) {
            listener.onVideoError(adType, errorCode, errorMsg);
        }
    }

    @Override
    public void onVideoComplete() {
        if (isCurrent() && listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onRewardVideoCached() {
        if (isCurrent() && listener != null) {
            listener.onRewardVideoCached();
        }
    }
}
