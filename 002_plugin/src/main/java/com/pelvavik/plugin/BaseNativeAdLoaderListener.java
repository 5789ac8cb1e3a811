/*
 * Callbacks of a native ad loader: it hands over its loaded batch together with itself, then
 * reports each ad's clicks and shows.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.List;

public interface BaseNativeAdLoaderListener extends CommonListener {
    public void onNativeAdsLoaded(BaseNativeAdLoader adLoader, List<NativeAd> nativeAds);

    public void onAdClicked(NativeAd nativeAd);

    public void onAdShow(NativeAd nativeAd);
}
