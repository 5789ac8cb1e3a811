package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * Marker interface with no members; the type parameter only bounds L to CommonListener.
 */
public interface AdListenerHolder<L extends CommonListener> {
}
