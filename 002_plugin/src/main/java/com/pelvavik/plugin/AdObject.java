package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded (or loading) ad of one request: its slot, the request it answers, and whether it was
 * used up, which keeps it out of AdManager's reuse pool.
 */
public abstract class AdObject implements AdBase, Comparable<AdObject> {
    public AdSlotInfo adSlot;
    public int requestId;
    public int loaderId;
    public boolean consumed;
    /** What the load gave (the ads a pool hands on), and whether it loaded. */
    public final List adResults = new ArrayList();
    public boolean loaded;
    /** Why a bidding pool passed this ad over (1: outbid, 2: not loaded in time); 0 until then. */
    public int lossReason;

    public boolean isReusable() {
        return !consumed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isExpired() {
        return false;
    }

    /** The price this ad bids with: its slot's price in the config. */
    public double getPrice() {
        return adSlot != null ? adSlot.basePrice : 0;
    }

    /** A pool passed this ad over: it is released. */
    public void notifyLoss(int reason) {
        lossReason = reason;
        destroy();
    }

    public void destroy() {
    }

    /** Makes a used ad available to a later request again. */
    public void prepareReuse() {
        consumed = false;
    }

    /** The higher price comes first. */
    @Override
    public int compareTo(AdObject other) {
        return Double.compare(other.getPrice(), getPrice());
    }
}
