/*
 * When MAX reports paid revenue for the loader's ad, reports the current wrapped ad as exposed, so
 * exposure follows the revenue event rather than visibility.
 */
package com.pelvavik.plugin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class RevenueListener implements MaxAdRevenueListener {
    public final NativeAdLoadListener adListener;

    public RevenueListener(NativeAdLoadListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        if (adListener.nativeAd.listener != null) {
            adListener.nativeAd.listener.onAdExposed(adListener.currentAd);
        }
    }
}
