/*
 * Splash ad built on IqiyiSplashAd and exposed as a ContainerAd; showAd ignores the given
 * ViewGroup and simply calls renderAd.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashAdAdapter extends IqiyiSplashAd implements ContainerAd {
    public SplashAdAdapter(Activity activity, AdSlotInfo adSlot, AdContainer splashConfig, SplashListener splashListener) {
        super(activity, adSlot, splashConfig, splashListener);
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        renderAd();
    }
}
