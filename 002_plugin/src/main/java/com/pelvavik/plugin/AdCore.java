package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Base of the network adapters of one ad format: the activity, the slot and the format's listener.
 */
public abstract class AdCore<L> extends AdObject {
    public final Activity context;
    public final L listener;

    public AdCore(Activity activity, AdSlot3 adSlot, L listener) {
        this.context = activity;
        this.adSlot = adSlot;
        this.listener = listener;
    }

    public abstract void loadAd();

    public abstract int getAdType();
}
