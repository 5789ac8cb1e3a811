/*
 * Declares the callbacks an AdInstance uses for native express ads: the loaded batch together with
 * its source instance, then click, close, render and exposure events for each ad, on top of
 * CommonListener.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.List;

public interface AdInstanceListener extends CommonListener {

    void onAdLoaded(NativeExpressAd ad);

    void onAdsLoaded(AdInstance adInstance, List<NativeExpressAd> ads);

    void onAdClicked(NativeExpressAd ad, View clickedView);

    void onAdClosed(NativeExpressAd ad);

    void onAdRendered(NativeExpressAd ad);

    void onAdExposed(NativeExpressAd ad);
}
