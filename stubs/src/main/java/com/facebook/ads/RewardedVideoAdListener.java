package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK (not served): rewarded video events. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
