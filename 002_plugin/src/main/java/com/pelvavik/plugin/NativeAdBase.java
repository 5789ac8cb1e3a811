package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

/**
 * Base of the plug-in's native ads: the loaded ad behind each.
 */
public abstract class NativeAdBase implements NativeAd {
    public abstract AdObject getAdObject();
}
