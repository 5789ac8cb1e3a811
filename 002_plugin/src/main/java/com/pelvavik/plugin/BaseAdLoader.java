package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the loaders of one ad request: the listener of its format, the slots to try tier by
 * tier (pages), and the outcome, a result of type T or an error.
 * <p>
 * A load takes the code id's slots from the config (its data, kept in AdCache, is one slot, or
 * "pages" of slots with "bidding"), and tries one tier at a time: each slot of the tier gets the ad
 * or adapter its network type names, and the loader settles the tier from their answers.
 */
public abstract class BaseAdLoader<L extends CommonListener, T> {
    private static int lastLoaderId;

    public final Context context;
    public L listener;
    public List<List<AdSlotInfo>> pages;
    /** The ads or adapters of the tier being loaded, and those that answered, by position. */
    public final List<Object> candidates = new ArrayList<>();
    public final SparseArray<T> adapters = new SparseArray<>();
    public int candidateCount;
    public boolean bidding;
    public boolean finished;
    public boolean destroyed;
    public int retryCount;
    public int requestId;
    public int adCount = 1;
    public Object callback;
    private final int loaderId = ++lastLoaderId;
    private final AdConfig adConfig = new AdConfig();

    public BaseAdLoader(Context context, L listener) {
        this.context = context;
        this.listener = listener;
    }

    public BaseAdLoader(Context context) {
        this(context, null);
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getLoaderId() {
        return loaderId;
    }

    public boolean isBidding() {
        return bidding;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    /** The outcome of a load; the format loaders override the ones they report. */
    public void onSuccess(int adType, T result) {
    }

    public void onFailure(int adType, int platformCode, int code, String message) {
        if (listener != null) {
            listener.onError(platformCode, code, message);
        }
    }

    /** The error code when every slot failed, and when the config has no slot for the code id. */
    public int getPlatformCode() {
        return -1;
    }

    public int getFallbackCode() {
        return -1;
    }

    /** The ad of a pool loader for one slot, or null. */
    public AdCore createAd(Context context, AdSlotInfo adSlot, int index, int count) {
        return null;
    }

    /** The adapter of a format loader for one network type, or null. */
    public BaseAdAdapter createAdapter(Context context, int adType) {
        return null;
    }

    public void loadAd(AdCode adCode) {
        pages = findPages(adCode);
        if (pages.isEmpty()) {
            onFailure(0, 0, getFallbackCode(), "no ad match: " + adCode.getCodeId());
            return;
        }
        loadNextPage();
    }

    /** Starts every slot of the next tier; with no tier left the load fails. */
    public void loadNextPage() {
        if (destroyed) {
            return;
        }
        if (pages == null || pages.isEmpty()) {
            onFailure(0, 0, getPlatformCode(), "no ad match");
            return;
        }
        List<AdSlotInfo> page = pages.remove(0);
        List<AdSlotInfo> slots = new ArrayList<>();
        candidates.clear();
        adapters.clear();
        finished = false;
        for (int i = 0; i < page.size(); i++) {
            AdSlotInfo slot = page.get(i);
            AdCore ad = createAd(context, slot, i, adCount);
            Object candidate = ad != null ? ad : createAdapter(context, slot.sourceType);
            if (candidate != null) {
                candidates.add(candidate);
                slots.add(slot);
            }
        }
        candidateCount = candidates.size();
        if (candidateCount == 0) {
            loadNextPage();
            return;
        }
        for (int i = 0; i < candidateCount; i++) {
            Object candidate = candidates.get(i);
            if (candidate instanceof AdCore) {
                ((AdCore) candidate).loadAd();
            } else {
                ((BaseAdAdapter) candidate).loadAd(slots.get(i));
            }
        }
    }

    /** An ad of the tier answered, loaded or not: the loader settles the tier. */
    @SuppressWarnings("unchecked")
    public void onAdResult(AdObject ad) {
        int index = candidates.indexOf(ad);
        if (index >= 0 && !finished && !destroyed) {
            adapters.put(index, (T) ad);
            resolveStatus();
        }
    }

    /** Settles the tier from the answers so far; the pool loaders override it. */
    public void resolveStatus() {
    }

    /** Drops this tier's answers and tries the next tier. */
    public void reset() {
        adapters.clear();
        loadNextPage();
    }

    public boolean containsAd(AdBase ad) {
        return candidates.contains(ad);
    }

    public void recycle() {
    }

    public void notifyEvaluated() {
    }

    public void applyPriceFactor(double priceFactor) {
    }

    /** Tells the ads from the given position on that they lost the bid. */
    public void notifyLosers(List<AdObject> ads, int from) {
        for (int i = from; i < ads.size(); i++) {
            ads.get(i).notifyLoss(1);
        }
    }

    /** The code id's tiers of slots from the config, with the request's sizes. */
    public List<List<AdSlotInfo>> findPages(AdCode adCode) {
        List<List<AdSlotInfo>> found = new ArrayList<>();
        AdItem item = adCode.getCodeId() == null ? null : AdCache.INSTANCE.cachedAdInfo.get(adCode.getCodeId());
        if (item != null && !TextUtils.isEmpty(item.extraData)) {
            JsonObject data = JsonParser.parseString(item.extraData).getAsJsonObject();
            bidding = data.has("bidding") && data.get("bidding").getAsBoolean();
            JsonArray tiers = new JsonArray();
            if (data.has("pages")) {
                tiers = data.getAsJsonArray("pages");
            } else {
                JsonArray tier = new JsonArray();
                tier.add(data);
                tiers.add(tier);
            }
            for (JsonElement tier : tiers) {
                List<AdSlotInfo> page = new ArrayList<>();
                for (JsonElement element : tier.getAsJsonArray()) {
                    AdSlotInfo slot = new Gson().fromJson(element, AdSlotInfo.class);
                    slot.codeId = item.codeId;
                    slot.adType = item.adType;
                    if (slot.imageWidth == 0 && slot.imageHeight == 0) {
                        slot.imageWidth = adCode.getImgAcceptedWidth();
                        slot.imageHeight = adCode.getImgAcceptedHeight();
                    }
                    if (slot.width == 0 && slot.height == 0) {
                        slot.width = slot.imageWidth;
                        slot.height = slot.imageHeight;
                    }
                    page.add(slot);
                }
                found.add(page);
            }
        }
        return found;
    }
}
