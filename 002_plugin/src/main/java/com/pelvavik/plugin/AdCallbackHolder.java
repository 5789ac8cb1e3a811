package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.List;

/**
 * The listener of one native express ad of a pool: its load or error goes to the pool, which
 * settles the request; its other events go on to the pool's listener.
 */
public class AdCallbackHolder implements AdInstanceListener {
    public AdLoadRequest request;

    public AdInstanceListener target() {
        return (AdInstanceListener) request.loader.listener;
    }

    @Override
    public void onAdsLoaded(AdInstance adInstance, List<NativeExpressAd> ads) {
        adInstance.adResults.clear();
        adInstance.adResults.addAll(ads);
        adInstance.loaded = !ads.isEmpty();
        request.loader.onAdResult(adInstance);
    }

    @Override
    public void onError(int adType, int code, String msg) {
        request.ad.loaded = false;
        request.loader.onAdResult(request.ad);
    }

    @Override
    public void onAdLoaded(NativeExpressAd ad) {
        target().onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(NativeExpressAd ad, View clickedView) {
        target().onAdClicked(ad, clickedView);
    }

    @Override
    public void onAdClosed(NativeExpressAd ad) {
        target().onAdClosed(ad);
    }

    @Override
    public void onAdRendered(NativeExpressAd ad) {
        target().onAdRendered(ad);
    }

    @Override
    public void onAdExposed(NativeExpressAd ad) {
        target().onAdExposed(ad);
    }
}
