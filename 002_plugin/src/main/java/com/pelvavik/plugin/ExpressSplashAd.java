/*
 * Splash ad that renders into its own detached container on showAd. The view group argument is
 * ignored, and nothing happens when there is no container.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

public class ExpressSplashAd extends ToutiaoSplashAd implements ContainerAd {

    public ExpressSplashAd(Activity activity, AdSlotInfo adSlot, AdContainer container, SplashListener listener) {
        super(activity, adSlot, container, listener);
    }

    @Override
    public void showAd(ViewGroup container) {
        if (getDetachedContainer() != null) {
            renderAd();
        }
    }
}
