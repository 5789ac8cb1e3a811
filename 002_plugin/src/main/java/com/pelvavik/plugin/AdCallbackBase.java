package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;

/**
 * A format loader's callback for the adapter of one network type; it keeps the banner it got.
 */
public class AdCallbackBase {
    public final int adType;
    public BannerAd ad;

    public AdCallbackBase(int adType) {
        this.adType = adType;
    }

    public void onAdLoaded(BannerAd ad) {
        this.ad = ad;
    }
}
