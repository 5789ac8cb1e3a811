/*
 * WaterfallAdLoader calls createAd for each slot it tries. createAd picks an AbstractSplashAd
 * subclass by the slot's sourceType and gives it a new AdContainer and the shared callback. bindAd
 * then makes that adapter current and starts loading it. A context that is not an Activity, or a
 * source type not listed, yields null, and loadNext treats null as a skipped slot.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

/**
 * Gives each splash slot the adapter of its network (sourceType) that shows in a container; every
 * adapter reports to the request's SplashCallback.
 */
public class SplashLoader extends WaterfallAdLoader {
    public final SplashListener callback;

    public SplashLoader(Context context, SplashListener callback, int adType) {
        super(context, callback, adType);
        this.callback = callback;
    }

    @Override
    public AdCore createAd(Context context, AdSlotInfo slot, int index, int count) {
        // Every splash adapter needs an Activity, so with any other context each slot is skipped
        // and the load ends as no fill.
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        AbstractSplashAd ad = null;
        switch (slot.sourceType) {
            case 3:
                ad = new ExpressSplashAd(activity, slot, new AdContainer(), callback);
                break;
            case 13:
                ad = new SplashAdAdapter(activity, slot, new AdContainer(), callback);
                break;
            case 15:
                ad = new FullScreenSplashAd(activity, slot, new AdContainer(), callback);
                break;
            case 18:
                ad = new AdShowAdapter(activity, slot, new AdContainer(), callback);
                break;
            case 22:
                ad = new ApplovinContainerAppOpenAd(activity, slot, new AdContainer(), callback);
                break;
            case 26:
                ad = new ContainerAdAdapter(activity, slot, new AdContainer(), callback);
                break;
            default:
                break;
        }
        // bindAd returns at once on null, so an unknown sourceType starts nothing.
        bindAd(ad, slot, callback, adType);
        return ad;
    }

    @Override
    public int getNoFillErrorCode() {
        // For example, a single slot with sourceType 7 gives a null ad, loadNext runs out of slots
        // and clears current, and onFailure passes this code to the listener.
        return -2001001;
    }

    @Override
    public int getTimeoutErrorCode() {
        // Used by the timer that loadNext sets when slot.timeout is positive; it fires only if
        // this adapter is still current and not ready.
        return -2001002;
    }
}
