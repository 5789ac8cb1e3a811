/*
 * Asks NativeExpressAdapter for a network loader that fits the slot, starts it, and turns its
 * results into NativeAdLoadCallback events. Each loaded NativeAd is cast to NativeAdItem, so it
 * must implement both types or a ClassCastException is thrown.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the native ads of a slot's network and hands them to a NativeAdLoadCallback.
 */
public class NativeAdLoader implements BaseNativeAdLoaderListener {
    public final Context context;
    public final AdSlotInfo adSlot;
    public final AppDownloadListener downloadListener;
    public final NativeAdLoadCallback callback;

    public NativeAdLoader(Context context, AdSlotInfo adSlot, AppDownloadListener downloadListener, NativeAdLoadCallback callback) {
        this.context = context;
        this.adSlot = adSlot;
        this.downloadListener = downloadListener;
        this.callback = callback;
    }

    public void start() {
        BaseNativeAdLoader loader = NativeExpressAdapter.createLoader(context, adSlot, this);
        if (loader != null) {
            loader.loadAd();
        } else {
            // When no loader fits the slot's network, the failure goes to the callback and no load
            // runs.
            callback.onError(-1003007002, "not support sdk type");
        }
    }

    @Override
    public void onNativeAdsLoaded(BaseNativeAdLoader adLoader, List<NativeAd> nativeAds) {
        List<NativeAdItem> items = new ArrayList<>();
        for (NativeAd ad : nativeAds) {
            items.add((NativeAdItem) ad);
        }
        callback.onNativeAdLoad(items);
    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        // The network listener supplies no view, so the clicked view is passed as null.
        callback.onAdClicked((NativeAdItem) nativeAd, null);
    }

    @Override
    public void onAdShow(NativeAd nativeAd) {
        callback.onAdShow((NativeAdItem) nativeAd);
    }

    @Override
    public void onError(int adType, int code, String msg) {
        // adType is dropped because the callback takes only the code and the message.
        callback.onError(code, msg);
    }
}
