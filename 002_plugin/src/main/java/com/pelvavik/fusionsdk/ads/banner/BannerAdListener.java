/*
 * Callbacks of a banner load: the loaded ad, its clicks, shows and close, plus onError.
 */
package com.pelvavik.fusionsdk.ads.banner;

import android.view.View;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface BannerAdListener extends CommonListener {
    void onBannerAdLoad(BannerAd ad);

    void onAdClicked(View view);

    void onAdShow();

    void onAdClosed();
}
