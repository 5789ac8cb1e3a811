package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * The bridge between one network adapter and its loader: the adapter reports to it, and it hands
 * the load result to the loader and the ad's events to the loader's listener.
 */
public abstract class BannerAdBase<LOADER extends AdLoaderBase2, AD extends AdCore, L extends CommonListener> {
    public final int adType;
    public LOADER loader;
    public AD adCore;
    public L listener;

    public BannerAdBase(int adType) {
        this.adType = adType;
    }

    /** True while the adapter is the one its loader tries, or the one it settled on. */
    public boolean isCurrent() {
        return loader != null && adCore != null && (loader.current == adCore || adCore.isReady());
    }

    public void notifyLoaded() {
        if (loader != null) {
            loader.onSuccess(adType, adCore);
        }
    }

    /** A load failure moves the loader to its next slot; a later one (a show) goes to the listener. */
    public void onFailed(int adType, int code, String message) {
        if (loader != null && loader.current == adCore) {
            loader.onFailure(this.adType, adType, code, message);
        } else if (isCurrent() && listener != null) {
            listener.onError(adType, code, message);
        }
    }
}
