package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * Stands between one network ad and its loader: a load goes to the loader, and the ad's other
 * events go to the listener only while the ad is still current (its loader alive, no failure).
 */
public class BannerAdBase<LOADER extends BaseAdLoader, AD, L extends CommonListener> {
    public final int adType;
    public LOADER loader;
    public AD adCore;
    public L listener;
    public AdSlot3 adSlot;
    public String adUnitId;
    public boolean failed;

    public BannerAdBase(int adType) {
        this.adType = adType;
    }

    public boolean isCurrent() {
        return !failed && loader != null && !loader.destroyed;
    }

    @SuppressWarnings("unchecked")
    public void notifyLoaded() {
        if (isCurrent()) {
            loader.onSuccess(adType, adCore);
        }
    }

    public void onFailed(int adType, int code, String message) {
        if (isCurrent()) {
            failed = true;
            if (listener != null) {
                listener.onError(adType, code, message);
            }
        }
    }
}
