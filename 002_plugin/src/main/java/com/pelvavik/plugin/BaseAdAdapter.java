package com.pelvavik.plugin;

/**
 * The adapter a format loader keeps for one network type: it loads that network's ad for a slot.
 */
public abstract class BaseAdAdapter {
    public abstract void loadAd(AdSlotInfo adSlot);
}
