/*
 * A loaded full-screen video ad with a single show call.
 */
package com.pelvavik.fusionsdk.ads.video;

public interface FullScreenVideoAd {
    void show();
}
