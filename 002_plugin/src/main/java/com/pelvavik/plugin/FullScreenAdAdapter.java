/*
 * Gives the interstitial and full-screen adapters a shared load notice and show path, and keeps
 * the activity only through a weak reference.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;

/**
 * Base of the interstitial and full-screen adapters: the app's show(activity) runs the network's
 * showAd.
 */
public abstract class FullScreenAdAdapter extends AdCore<FullScreenAdListener> implements InterstitialAd {
    public final WeakHolder<Activity> activityRef;

    public FullScreenAdAdapter(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        activityRef = new WeakHolder<>(activity);
    }

    public abstract void showAd(Activity activity);

    @Override
    public void notifyLoadResult() {
        listener.onAdLoaded(this);
    }

    @Override
    public void show(Activity activity) {
        // The ad is marked consumed before the network's show runs, so it counts as used even if
        // showAd throws.
        consumed = true;
        showAd(activity);
    }
}
