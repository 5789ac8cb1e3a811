/*
 * Turns MAX native loader callbacks into calls on the owning MaxNativeAd's listener. A load
 * becomes a one-element list holding the wrapped ad, a failure becomes an error of type 22, and a
 * click reports the wrapper together with its view.
 */
package com.pelvavik.plugin;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;

public class NativeAdLoadListener extends MaxNativeAdListener {
    public final MaxNativeAd nativeAd;
    public final MaxNativeAdLoader loader;
    public MaxNativeAd.MaxNativeExpressAd currentAd;

    public NativeAdLoadListener(MaxNativeAd ad, MaxNativeAdLoader loader) {
        this.nativeAd = ad;
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        ArrayList<NativeExpressAd> list = new ArrayList<>();
        // Replaced on every load, so clicks and revenue events refer to the most recent wrapper.
        currentAd = nativeAd.new MaxNativeExpressAd(loader, maxAd, maxNativeAdView);
        loader.setRevenueListener(new RevenueListener(this));
        list.add(currentAd);
        nativeAd.listener.onAdsLoaded(nativeAd, list);
    }

    @Override
    public void onNativeAdLoadFailed(String unitId, MaxError error) {
        nativeAd.listener.onError(22, error.getCode(), error.getMessage());
    }

    @Override
    public void onNativeAdExpired(MaxAd ad) {
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // Reports the stored wrapper rather than the MaxAd argument.
        nativeAd.listener.onAdClicked(currentAd, currentAd.adView);
    }
}
