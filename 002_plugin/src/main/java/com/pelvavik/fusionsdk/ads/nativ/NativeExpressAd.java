package com.pelvavik.fusionsdk.ads.nativ;

import android.view.View;

/**
 * A native express ad: render() builds its view, reported through the listener's
 * onRenderSuccess/onRenderFail.
 */
public interface NativeExpressAd {
    void render();

    View getNativeExpressView();

    void destroy();
}
