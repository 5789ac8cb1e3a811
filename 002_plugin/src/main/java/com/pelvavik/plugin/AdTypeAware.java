package com.pelvavik.plugin;

/**
 * Carries the ad type it was loaded for.
 */
public interface AdTypeAware {
    int getAdType();

    void setAdType(int adType);
}
