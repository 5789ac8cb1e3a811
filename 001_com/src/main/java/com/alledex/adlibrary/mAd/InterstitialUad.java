/*
 * Wraps a loaded InterstitialAd as a CommonAd. show(activity) and destroy pass through to the ad
 * when one is held, while showAd does nothing and getView returns null, so callers must use the
 * Activity-based show.
 */
package com.alledex.adlibrary.mAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;

public class InterstitialUad implements CommonAd {

    public InterstitialAd interstitialAd;

    public InterstitialUad(InterstitialAd ad) {
        this.interstitialAd = ad;
    }

    @Override
    public void showAd(ViewGroup container) {

    }

    @Override
    public void show(Activity activity) {
        if (null != interstitialAd)
            interstitialAd.show(activity);
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void destroy() {
        if (null != interstitialAd)
            interstitialAd.destroy();
    }


}
