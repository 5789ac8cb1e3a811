package com.pelvavik.plugin;

/**
 * The request of one native ad of a pool, with the loader's settings.
 */
public class AdContext extends AdLoadRequest {
    public final AdConfig config;

    public AdContext(AdConfig config) {
        this.config = config;
    }
}
