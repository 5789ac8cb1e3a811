package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * The bridge between one network adapter and its loader: the adapter reports to it, and it hands
 * the load result to the loader and the ad's events to the loader's listener while the ad is still
 * current. A waterfall loader (WaterfallAdLoader) keeps the ad current while it tries it or settled on
 * it; any other loader, while it is alive and the ad has not failed.
 */
public class AdapterBridge<LOADER extends BaseAdLoader, AD extends AdCore, L extends CommonListener> {
    public final int adType;
    public LOADER loader;
    public AD adCore;
    public L listener;
    public AdSlotInfo adSlot;
    public String adUnitId;
    public boolean failed;

    public AdapterBridge(int adType) {
        this.adType = adType;
    }

    public boolean isCurrent() {
        if (loader instanceof WaterfallAdLoader) {
            return adCore != null && (((WaterfallAdLoader) loader).current == adCore || adCore.isReady());
        }
        return !failed && loader != null && !loader.destroyed;
    }

    /** True while the waterfall loader is trying this ad: its failure moves the loader on. */
    private boolean isTried() {
        return loader instanceof WaterfallAdLoader && ((WaterfallAdLoader) loader).current == adCore;
    }

    @SuppressWarnings("unchecked")
    public void notifyLoaded() {
        if (loader instanceof WaterfallAdLoader ? loader != null : isCurrent()) {
            loader.onSuccess(adType, adCore);
        }
    }

    /** A load failure moves the loader to its next slot; a later one (a show) goes to the listener. */
    public void onFailed(int adType, int code, String message) {
        if (isTried()) {
            loader.onFailure(this.adType, adType, code, message);
        } else if (isCurrent()) {
            failed = true;
            if (listener != null) {
                listener.onError(adType, code, message);
            }
        }
    }
}
