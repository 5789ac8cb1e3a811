package com.pelvavik.plugin;

/**
 * What the holder of a loaded native ad tells about it.
 */
public interface NativeAdInteractionCallback {
    NativeAdItem getNativeAd();

    int getInteractionType();

    long getEcpm();
}
