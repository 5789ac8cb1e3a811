/*
 * Exposes the inherited splash ad through the container interface: showAd disregards the container
 * it receives and only calls renderAd, leaving placement to the parent.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

public class FullScreenSplashAd extends HuaweiSplashAd implements ContainerAd {

    public FullScreenSplashAd(Activity activity, AdSlotInfo slot, AdContainer config, SplashListener listener) {
        super(activity, slot, config, listener);
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        renderAd();
    }
}
