/*
 * Wraps a rendered NativeExpressAd as a CommonAd. The caller takes the ad's view from getView and
 * adds it to a layout itself, since showAd and show do nothing; getView returns null and destroy
 * does nothing when no ad is held.
 */
package com.alledex.adlibrary.mAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

public class NativeExpressUad implements CommonAd {
    public NativeExpressAd nativeExpressAd;

    public NativeExpressUad(NativeExpressAd ad) {
        nativeExpressAd = ad;
    }

    @Override
    public void showAd(ViewGroup container) {

    }

    @Override
    public void show(Activity activity) {

    }


    @Override
    public View getView() {
        if (null != nativeExpressAd)
            return nativeExpressAd.getNativeExpressView();
        return null;
    }

    @Override
    public void destroy() {
        if (null != nativeExpressAd)
            nativeExpressAd.destroy();
    }
}
