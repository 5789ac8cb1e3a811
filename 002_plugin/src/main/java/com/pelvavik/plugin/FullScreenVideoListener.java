/*
 * Callback contract for full-screen video ads: one call delivers the loaded ad, and separate
 * callbacks report completion, skip, show, click, close and caching.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

public interface FullScreenVideoListener extends CommonListener {
    void onFullScreenVideoLoaded(FullScreenVideoAd ad);

    void onVideoComplete();

    void onAdSkip();

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onFullScreenVideoCached();
}
