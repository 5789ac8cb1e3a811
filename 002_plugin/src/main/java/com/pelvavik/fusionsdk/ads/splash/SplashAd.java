package com.pelvavik.fusionsdk.ads.splash;

import com.pelvavik.fusionsdk.ads.download.DownloadAdConfirmListener;

/**
 * A splash ad of one network, as the plug-in's splash adapters give it.
 */
public interface SplashAd {
    void destroy();

    void setDownloadConfirmListener(DownloadAdConfirmListener listener);

    int getAdType();
}
