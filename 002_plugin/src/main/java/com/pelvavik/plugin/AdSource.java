package com.pelvavik.plugin;

/**
 * The network loader a native ad came from.
 */
public interface AdSource {
    int getAdType();
}
