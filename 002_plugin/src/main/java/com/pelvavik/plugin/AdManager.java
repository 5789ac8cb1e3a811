package com.pelvavik.plugin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pool of loaded ads that a finished load left unused; a later request for the same code id
 * and adapter class takes one instead of loading again.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final List<AdObject> cached = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isCached(AdObject ad) {
        return cached.contains(ad);
    }

    public synchronized void cache(AdObject ad) {
        if (ad != null && ad.isReusable() && !cached.contains(ad)) {
            cached.add(ad);
        }
    }

    /**
     * Takes a pooled ad of the given class for the slot's code id; found is set when one is given.
     * The caller rebinds it to its listener.
     */
    public synchronized <T extends AdObject> T obtainAd(Activity activity, AdSlotInfo slot, Object listener, Class<T> type, AtomicBoolean found) {
        for (AdObject ad : cached) {
            if (type.isInstance(ad) && ad.isReusable() && ad.adSlot != null && slot != null
                    && DeviceDataCollector.sameValue(ad.adSlot.codeId, slot.codeId)) {
                cached.remove(ad);
                found.set(true);
                return type.cast(ad);
            }
        }
        return null;
    }
}
