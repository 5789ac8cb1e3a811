package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

/**
 * Base of the plug-in's native express ads: what a pool and the app read of each, besides its
 * view; each takes part in a bidding pool's pricing as its result.
 */
public abstract class NativeExpressAdBase extends BiddingResult implements NativeExpressAd {
    public int getPrice() {
        return 0;
    }

    public double getEcpm() {
        return getPrice();
    }

    public int getSlotId() {
        return 0;
    }

    public int getAdIndex() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    public int getExpressType() {
        return 0;
    }

    /** A click inside the ad's own view. */
    public void onAdClicked() {
    }
}
