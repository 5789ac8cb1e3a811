package com.pelvavik.plugin;

/**
 * A loaded (or loading) ad of one request: its slot, the request it answers, and whether it was
 * used up, which keeps it out of AdManager's reuse pool.
 */
public abstract class AdObject implements AdBase {
    public AdSlot3 adSlot;
    public int requestId;
    public int loaderId;
    public boolean consumed;

    public boolean isReusable() {
        return !consumed;
    }
}
