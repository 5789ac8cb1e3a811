package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Base of the native express video (draw feed) adapters: each loads its network's video ads for
 * the slot and reports them to a NativeExpressVideoListener.
 */
public abstract class InterstitialAdapterImpl extends AdCore<NativeExpressVideoListener> implements NativeExpressAdGroup {
    public AppDownloadListener downloadListener;

    public InterstitialAdapterImpl(Activity activity, AdSlotInfo adSlot, NativeExpressVideoListener listener) {
        super(activity, adSlot, listener);
    }

    public void setDownloadListener(AppDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public boolean isReady() {
        return isLoaded();
    }
}
