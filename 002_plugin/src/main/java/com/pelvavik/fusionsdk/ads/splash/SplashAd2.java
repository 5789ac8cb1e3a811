package com.pelvavik.fusionsdk.ads.splash;

import android.view.ViewGroup;

/**
 * A loaded splash ad, shown later into the given container.
 */
public interface SplashAd2 {
    void showAd(ViewGroup container);

    void destroy();
}
