/*
 * Lets a GroMore splash ad be used as a ContainerAd; showAd ignores the container it is given and
 * only calls renderAd.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

public class AdShowAdapter extends GroMoreSplashAd implements ContainerAd {
    public AdShowAdapter(Activity activity, AdSlotInfo slot, AdContainer config, SplashListener listener) {
        super(activity, slot, config, listener);
    }

    @Override
    public void showAd(ViewGroup container) {
        renderAd();
    }
}
