/*
 * Container variant of the AppLovin app-open ad: showAd ignores the container passed in and
 * renders only when getDetachedContainer returns one, otherwise doing nothing.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

@Deprecated
public class ApplovinContainerAppOpenAd extends ApplovinAppOpenAd implements ContainerAd {

    public ApplovinContainerAppOpenAd(Activity activity, AdSlotInfo adSlot, AdContainer config, SplashListener listener) {
        super(activity, adSlot, config, listener);
    }

    @Override
    public void showAd(ViewGroup container) {
        if (getDetachedContainer() != null) {
            renderAd();
        }
    }
}
