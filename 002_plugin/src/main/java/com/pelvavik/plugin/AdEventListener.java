/*
 * Callbacks a banner adapter makes on its listener for a loaded BannerAd and for its show, click
 * and close, besides those CommonListener declares.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.banner.BannerAd;

/**
 * Events of one banner adapter.
 */
public interface AdEventListener extends CommonListener {
    void onAdLoaded(BannerAd ad);

    void onAdShow();

    void onAdClicked(View view);

    void onAdClose();
}
