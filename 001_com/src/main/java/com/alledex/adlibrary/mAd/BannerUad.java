/*
 * Wraps a loaded BannerAd as a CommonAd. Only destroy acts, passing on to the ad when one is held;
 * showAd and show do nothing and getView returns null.
 */
package com.alledex.adlibrary.mAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;

public class BannerUad implements CommonAd {
    public BannerAd bannerAd;

    public BannerUad(BannerAd ad) {
        bannerAd = ad;
    }

    @Override
    public void showAd(ViewGroup container) {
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
        if (null != bannerAd)
            bannerAd.destroy();
    }
}
