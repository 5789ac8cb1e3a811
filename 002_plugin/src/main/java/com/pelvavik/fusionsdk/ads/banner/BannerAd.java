package com.pelvavik.fusionsdk.ads.banner;

import android.view.View;

/**
 * A loaded banner: its view goes into the app's container.
 */
public interface BannerAd {
    View getView();

    void destroy();
}
