package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;

/**
 * Base of the banner adapters: each loads its network's banner and gives its view; a load is
 * reported to the listener with the adapter itself.
 */
public abstract class BannerAdAdapter extends AdCore<AdEventListener> implements BannerAd {
    public AppDownloadListener appDownloadListener;

    public BannerAdAdapter(Activity activity, AdSlotInfo adSlot, AdEventListener listener) {
        super(activity, adSlot, listener);
    }

    public Activity getActivity() {
        return context;
    }

    public Object getAdObject() {
        return null;
    }

    @Override
    public boolean isReady() {
        return getView() != null;
    }

    public void notifyLoadSuccess() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
