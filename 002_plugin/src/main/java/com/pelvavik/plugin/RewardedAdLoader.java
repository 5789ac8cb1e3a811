package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

/**
 * Base of the reward video adapters: the app's show(activity) runs the network's showAd.
 */
public abstract class RewardedAdLoader extends AdCore<RewardVideoListener> implements RewardVideoAd {

    public RewardedAdLoader(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    public abstract void showAd(Activity activity);

    @Override
    public void notifyLoadResult() {
        listener.onAdLoaded(this);
    }

    @Override
    public void show(Activity activity) {
        consumed = true;
        showAd(activity);
    }

    /** The video's size, for the networks that take one. */
    public void setSize(double width, double height) {
    }

    /** Mute (1) or sound (0), for the networks that take it. */
    public void setMute(int mute) {
    }
}
