package com.pelvavik.plugin;

/**
 * A source of native express video ads: it loads them for its slot.
 */
public interface NativeExpressAdGroup {
    void loadAd();

    int getAdType();
}
