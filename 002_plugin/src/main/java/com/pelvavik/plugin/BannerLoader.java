/*
 * Chooses one network's banner ad for a slot by network type and gives each loadAd call its own
 * wrapper, which links that ad to the loader and the callback.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Loads the banner of one network type: the network's adapter reports through a BannerAdWrapper,
 * which hands the loaded banner to the BannerAdLoader and its other events to the callback.
 */
public class BannerLoader extends BaseAdAdapter {
    public final BannerAdLoader loader;
    public final AdEventListener callback;
    public final int adType;

    public BannerLoader(BannerAdLoader loader, AdEventListener callback, int adType) {
        this.loader = loader;
        this.callback = callback;
        this.adType = adType;
    }

    @Override
    public void loadAd(AdSlotInfo adSlot) {
        // The loader's context is cast to Activity, so a banner load needs a loader built with an
        // Activity.
        Activity activity = (Activity) loader.context;
        BannerAdWrapper wrapper = new BannerAdWrapper(adType);
        wrapper.loader = loader;
        wrapper.listener = callback;
        wrapper.adSlot = adSlot;
        wrapper.adUnitId = adSlot.codeId;
        BannerAdAdapter ad;
        // Only types 1, 13, 14, 22, 24 and 25 are handled; any other type reports "no ad match"
        // with the loader's platform code and loads nothing.
        switch (adType) {
            case 1:
                ad = new NativeTemplateBannerAd(activity, adSlot, wrapper);
                break;
            case 13:
                ad = new IqiyiBannerAd(activity, adSlot, wrapper);
                break;
            case 14:
                ad = new JadBannerAd(activity, adSlot, wrapper);
                break;
            case 22:
                ad = new MaxBannerAd(activity, adSlot, wrapper);
                break;
            case 24:
                ad = new FacebookBannerAd(activity, adSlot, wrapper);
                break;
            case 25:
                ad = new UnityBannerAd(activity, adSlot, wrapper);
                break;
            default:
                callback.onError(adType, loader.getPlatformCode(), "no ad match");
                return;
        }
        // The wrapper's checks compare against adCore, so it is set before the ad starts loading
        // and can answer.
        wrapper.adCore = ad;
        ad.loadAd();
    }
}
