/*
 * Forwards a PAG rewarded ad's show, click, dismiss and reward events to its RewardAdAdapter's
 * listener.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

/**
 * Hands a Pangle reward ad's events to its adapter's listener.
 */
public class RewardAdInteractionListener implements PAGRewardedAdInteractionListener {
    public final RewardAdAdapter owner;

    public RewardAdInteractionListener(RewardAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowed() {
        owner.listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        owner.listener.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        owner.listener.onAdClosed();
    }

    @Override
    public void onUserEarnedReward() {
        // owner.listener must be set before any event arrives, or the call throws
        // NullPointerException.
        owner.listener.onReward();
    }
}
