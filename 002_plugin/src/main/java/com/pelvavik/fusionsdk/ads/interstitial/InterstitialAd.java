/*
 * A loaded interstitial, shown from the given activity.
 */
package com.pelvavik.fusionsdk.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void show(Activity activity);

    void destroy();
}
