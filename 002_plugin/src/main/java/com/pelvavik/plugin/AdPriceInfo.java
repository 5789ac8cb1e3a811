/*
 * Pricing data an ad source exposes: eCPM, floor price and priority.
 */
package com.pelvavik.plugin;

public interface AdPriceInfo {
    double getEcpm();

    double getFloorPrice();

    int getPriority();
}
