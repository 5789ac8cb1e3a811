package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.List;

/**
 * A no-op BaseNativeAdLoaderListener for places that need a listener but should ignore every callback.
 */
public class EmptyNativeListener implements BaseNativeAdLoaderListener {

    @Override
    public void onAdClicked(NativeAd nativeAd) {
    }

    @Override
    public void onError(int adType, int code, String msg) {
    }

    @Override
    public void onAdShow(NativeAd nativeAd) {
    }

    @Override
    public void onNativeAdsLoaded(BaseNativeAdLoader adLoader, List<NativeAd> ads) {
    }
}
