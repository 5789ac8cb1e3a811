package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * Base of the network adapters of one ad format: the activity, the slot and the format's listener.
 */
public abstract class AdCore<L> extends AdObject {
    public final Activity context;
    public final L listener;
    /** The slot under its other name (the adapters read both). */
    public final AdSlotInfo slot;
    /** 0 while loading, 1 loaded, 2 failed: set by the loader's bridge. */
    public int loadStatus;

    public AdCore(Activity activity, AdSlotInfo adSlot, L listener) {
        this.context = activity;
        this.adSlot = adSlot;
        this.listener = listener;
        this.slot = adSlot;
    }

    public Activity getActivity() {
        return context;
    }

    @Override
    public boolean isReady() {
        return loadStatus == 1;
    }

    public boolean isFailed() {
        return loadStatus == 2;
    }

    /** Whether the ad may still be shown; a network adapter asks its SDK where it can. */
    public boolean isValid() {
        return isReady() && !consumed;
    }

    /** The network SDK's own ad object. */
    public Object getAdObject() {
        return null;
    }

    public double getEcpm() {
        return 0;
    }

    public int getInteractionType() {
        return 0;
    }

    public void destroy() {
    }

    /** A listener that ignores every event of this format. */
    public CommonListener createListener() {
        return null;
    }

    /** Reports an ad taken from AdManager's pool again to the listener, as its load did. */
    public void notifyLoadResult() {
    }

    public abstract void loadAd();

    public abstract int getAdType();
}
