package com.pelvavik.plugin;

/**
 * One ad of a loader's request: the ad, its slot, the loader and the loader's callback.
 */
public class AdLoadRequest {
    public AdObject ad;
    public AdSlotInfo slot;
    public BaseAdLoader loader;
    public Object callback;
}
