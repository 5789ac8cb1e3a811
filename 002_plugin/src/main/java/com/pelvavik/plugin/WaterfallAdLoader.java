package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads one code id of one format: its slots (from the config the SDK fetched at start) are tried
 * in turn, createAd giving each slot's network adapter; the first that loads is the result, and
 * when none does the listener gets the format's no-fill code.
 */
public abstract class WaterfallAdLoader extends BaseAdLoader<CommonListener, AdCore> {
    /** The ad type of the request, handed to each adapter's listener bridge. */
    public final int adType;
    /** The slot being tried, and its adapter. */
    public int slotIndex = -1;
    public AdCore current;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WaterfallAdLoader(Context context, CommonListener listener, int adType) {
        super(context, listener);
        this.adType = adType;
    }

    /** The slots the config gives the code id: one page, holding the slot its data describes. */
    public static List<List<AdSlotInfo>> slotsOf(String codeId) {
        AdItem item = codeId == null ? null : AdCache.INSTANCE.cachedAdInfo.get(codeId);
        if (item == null || item.extraData == null) {
            return new ArrayList<>();
        }
        List<List<AdSlotInfo>> pages = new ArrayList<>();
        pages.add(Collections.singletonList(slotOf(item)));
        return pages;
    }

    /** The slot an item's data describes; its network code id is the item's where the data names none. */
    public static AdSlotInfo slotOf(AdItem item) {
        AdSlotInfo slot = TextUtils.isEmpty(item.extraData) ? new AdSlotInfo() : new Gson().fromJson(item.extraData, AdSlotInfo.class);
        if (slot.codeId == null) {
            slot.codeId = item.codeId;
        }
        return slot;
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public void load(String codeId) {
        pages = slotsOf(codeId);
        loadNext();
    }

    /** Tries the next slot; with none left the load ends as no fill. */
    public void loadNext() {
        List<AdSlotInfo> slots = new ArrayList<>();
        for (List<AdSlotInfo> page : pages) {
            slots.addAll(page);
        }
        while (++slotIndex < slots.size()) {
            AdSlotInfo slot = slots.get(slotIndex);
            AdCore ad = createAd(context, slot, slotIndex, slots.size());
            if (ad != null) {
                if (slot.timeout > 0) {
                    handler.postDelayed(() -> {
                        if (current == ad && !ad.isReady()) {
                            onFailure(adType, ad.getAdType(), getTimeoutErrorCode(), "time out");
                        }
                    }, slot.timeout);
                }
                return;
            }
        }
        current = null;
        onFailure(adType, 0, getNoFillErrorCode(), "no ad match");
    }

    public abstract AdCore createAd(Context context, AdSlotInfo adSlot, int index, int count);

    public abstract int getNoFillErrorCode();

    public abstract int getTimeoutErrorCode();

    /** The format's result: the adapter that loaded. */
    public void onAdLoaded(AdCore ad) {
    }

    /** Pooled ads are left alone while this is true. */
    public boolean shouldSkipPool() {
        return false;
    }

    /**
     * Takes the adapter as the current one, joins it to its bridge and starts it; a pooled one
     * (its own bridge from an earlier request joined too) reports its result again.
     */
    public void bindAd(AdCore ad, AdSlotInfo adSlot, Object bridge, int adType) {
        if (ad == null) {
            return;
        }
        current = ad;
        for (Object each : new Object[]{bridge, ad.listener}) {
            if (each instanceof AdapterBridge) {
                AdapterBridge base = (AdapterBridge) each;
                base.loader = this;
                base.adCore = ad;
                base.listener = listener;
            }
        }
        if (ad.isReady()) {
            ad.notifyLoadResult();
        } else {
            ad.loadAd();
        }
    }

    @Override
    public void onSuccess(int adType, AdCore result) {
        if (result == current) {
            current = null;
            result.loadStatus = 1;
            onAdLoaded(result);
        }
    }

    /** The current slot failed: the next one is tried (after the failing call returns). */
    @Override
    public void onFailure(int adType, int platformCode, int code, String message) {
        if (current == null) {
            if (listener != null) {
                listener.onError(platformCode, code, message);
            }
            return;
        }
        current.loadStatus = 2;
        handler.post(this::loadNext);
    }
}
