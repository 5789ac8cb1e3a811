/*
 * Wraps a loaded SplashAd2 as a CommonAd. showAd hands the given container to the ad and destroy
 * calls the ad's destroy, each only when an ad is held; show and getView do nothing.
 */
package com.alledex.adlibrary.mAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.splash.SplashAd2;

public class SplashUad implements CommonAd {
    public SplashAd2 splashAd;

    public SplashUad(SplashAd2 splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void showAd(ViewGroup container) {
        if (null != splashAd) splashAd.showAd(container);
    }

    @Override
    public void show(Activity activity) {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void destroy() {
        if (null != splashAd) splashAd.destroy();
    }
}
