package com.pelvavik.fusionsdk.ads.video;

import android.view.View;

import java.util.List;

/**
 * A native express video ad (draw feed): render() builds its view.
 */
public interface NativeExpressVideoAd {
    void render();

    void render(List<View> clickViews);

    View getNativeExpressView();

    int getInteractionType();

    int getAdType();

    void setAdType(int adType);

    void resume();

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void destroy();
}
