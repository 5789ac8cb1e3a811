package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Base of the native express adapters: each loads its network's ads for the slot and reports them
 * to the listener as NativeExpressAds.
 */
public abstract class AdInstance extends AdCore<AdInstanceListener> {
    /** The slot's price, the one a pool bids with. */
    public int price;
    public int slotId;
    public int adIndex;
    public int adType;
    public int expressType;
    public Object viewConfig;
    public ViewGroup container;
    public AppDownloadListener downloadListener;

    public AdInstance(Activity activity, AdSlotInfo adSlot, AdInstanceListener listener) {
        super(activity, adSlot, listener);
        price = (int) adSlot.basePrice;
    }

    public AdInstance(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        this(activity, adSlot, listener);
    }

    public Activity getActivity() {
        return context;
    }

    public Activity getHostContext() {
        return context;
    }

    @Override
    public boolean isReady() {
        return isLoaded();
    }
}
