/*
 * Keeps one process-wide registry of ad handlers by ad type, and a map from code id to the latest
 * request settings that is mirrored as JSON in preferences. loadNativeAd fetches the type-6
 * ReportHandler and saves the settings only when they differ from the stored ones. It then checks
 * the handler's holder for the code id and either hands over ads already loaded or starts a load
 * with the listener attached. restoreCache refills the map from storage, so an unchanged request
 * after a restart skips the write.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;
import com.pelvavik.fusionsdk.model.AdCode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AdCache {

    public boolean inited = false;

    public static final AdCache INSTANCE = new AdCache();

    @SuppressWarnings("unchecked")
    public final <T extends AdHandler> T getOrCreateCache(int adType, Class<T> clazz) {

        AdHandler handler;
        try {

            handler = adCacheByType.get(adType);
            if (handler != null && !handler.getClass().isAssignableFrom(clazz)) {

                adCacheByType.remove(adType);
                handler = null;
            }
            if (handler == null) {
                if (adType == 6) {

                    handler = new ReportHandler();
                } else {

                    return null;
                }
                adCacheByType.put(adType, handler);
            }

            return (T) handler;
        } catch (Exception e) {

            return null;
        }
    }

    public final SparseArray<AdHandler> adCacheByType = new SparseArray<>();

    /**
     * Maps a code id to the last settings seen for it; every entry has a non-empty code id and an
     * ad type above zero.
     */
    public final Map<String, AdItem> cachedAdInfo = new HashMap<>();

    public final Set<String> pendingCodeIds = new HashSet<>();

    /**
     * Returns true only when the holder for the code id is in state 2 and its ads went to the
     * listener at once. Every other path returns false, including a missing type-6 handler.
     */
    public final synchronized boolean loadNativeAd(AdCode adCode, NativeAdListener listener) {

        ReportHandler handler = AdCache.INSTANCE.getOrCreateCache(6, ReportHandler.class);
        if (handler != null) {

            String codeId = adCode.getCodeId();

            AdItem adItem = AdInteractionUtils.toAdItem(adCode);

            adItem.adType = 6;
            adItem.status = 1;

            String key = adItem.codeId;
            if (key != null) {
                AdItem oldAdInfo = cachedAdInfo.get(key);
                //old如果存在必须保持额外参数不变化，才不需要更新
                boolean newInfoSame = oldAdInfo != null
                        && oldAdInfo.count == adItem.count
                        && oldAdInfo.mute == adItem.mute
                        && oldAdInfo.sdkType == adItem.sdkType
                        && DeviceDataCollector.sameValue(oldAdInfo.extraData, adItem.extraData)
                        && DeviceDataCollector.sameValue(oldAdInfo.extraParams, adItem.extraParams)
                        && DeviceDataCollector.sameValue(oldAdInfo.codeId, adItem.codeId)

                        && oldAdInfo.imgWidth == adItem.imgWidth && oldAdInfo.imgHeight == adItem.imgHeight
                        && oldAdInfo.expressWidth == adItem.expressWidth && oldAdInfo.expressHeight == adItem.expressHeight
                        && oldAdInfo.refreshDuration == adItem.refreshDuration
                        && oldAdInfo.adType == adItem.adType;

                // Example: a stored entry with count 1 and a new call with count 3 differ, so the
                // map and storage are rewritten; an identical repeat does no storage work.
                if (!newInfoSame) {

                    AdItem newInfo = adItem.copy();

                    boolean canCache = !TextUtils.isEmpty(newInfo.codeId) && newInfo.adType > 0;
                    if (canCache) {

                        // The map is updated before the JSON is built, so a failed build or write
                        // still leaves the new settings in memory.
                        cachedAdInfo.remove(key);
                        cachedAdInfo.put(key, newInfo);

                        final Context appCtx = AdConfigStore.context;
                        PrefsStore.getString(appCtx, "kp");

                        JSONObject adNode;
                        try {

                            adNode = new JSONObject();
                            adNode.put("count", newInfo.count);
                            adNode.put("isMute", newInfo.mute);

                            adNode.put("imgAcceptedWidth", newInfo.imgWidth);
                            adNode.put("imgAcceptedHeight", newInfo.imgHeight);

                            adNode.put("expressViewAcceptedWidth", newInfo.expressWidth);
                            adNode.put("expressViewAcceptedHeight", newInfo.expressHeight);

                            adNode.put("refreshDuration", newInfo.refreshDuration);
                            adNode.put(ConfigKeys2.adTypeKey, newInfo.adType);

                            adNode.put(ConfigKeys.sdkTypeKey, newInfo.sdkType);
                            adNode.putOpt(ConfigKeys2.extraDataKey, newInfo.extraData);
                            adNode.putOpt(ConfigKeys2.extraParamsKey, newInfo.extraParams);
                            adNode.putOpt(ConfigKeys2.codeIdKey, newInfo.codeId);
                        } catch (Exception ignore) {
                            adNode = null;
                        }

                        // Storage holds one JSON object keyed by code id, and only this key's node
                        // is replaced. An empty stored string starts a new object, and any parse
                        // or write error leaves the stored string as it was.
                        if (adNode != null) {
                            try {
                                String cacheStr = PrefsStore.getString(appCtx, "kp");
                                JSONObject json = null;
                                if (!TextUtils.isEmpty(cacheStr)) {

                                    json = new JSONObject(cacheStr);
                                    json.remove(key);
                                } else {

                                    json = new JSONObject();
                                }

                                json.putOpt(key, adNode);
                                PrefsStore.putString(appCtx, "kp", json.toString());
                            } catch (Exception ignore) {
                            }
                        }

                        PrefsStore.getString(appCtx, "kp");
                    }
                }
            }

            int cacheState = -1;

            AdListenerHolder holder = null;
            if (!TextUtils.isEmpty(codeId) && handler.holders.containsKey(codeId)) {

                holder = handler.holders.get(codeId);
            }
            if (holder != null) {

                // A holder in state 1 for more than 120000 ms (two minutes) is moved to state 5 so
                // it is reloaded below; a timestamp of 0 never ages out.
                if (holder.state == 1 && holder.timestamp > 0 && (System.currentTimeMillis() - holder.timestamp > 120000L)) {

                    holder.state = 5;
                }
                cacheState = holder.state;
            }

            switch (cacheState) {

                case -1:
                case 0:
                case 3:
                case 4:
                case 5:

                    // The listener waits on the holder for the load's answer.
                    handler.handle(adItem).listenerRef = new WeakReference<>(listener);
                    break;
                case 2:

                    // The listener is only weakly held, here and in the load path above, so the
                    // caller must keep a strong reference or the callback can be lost.
                    holder.listenerRef = new WeakReference<>(listener);

                    // Event 1006 is sent at most once per holder, and only when the first ad
                    // yields an ad object.
                    if (!holder.reported) {
                        List ads = holder.ads;
                        if (ads != null && ads.size() > 0) {

                            NativeAd ad = (NativeAd) ads.get(0);
                            if (ad instanceof NativeAdBase) {

                                AdObject adObj = ((NativeAdBase) ad).getAdObject();
                                if (adObj != null) {

                                    holder.reported = true;
                                    AdEventTracker.reportEvent(AdConfigStore.context, 1006, AdInteractionUtils.toEventData(adObj));
                                }
                            }
                        }
                    }

                    listener.onNativeAdLoad(holder.ads);

                    // A copy gets status 0 for the report, leaving adItem at status 1 for the
                    // handle call.
                    AdItem item = adItem.copy();
                    item.status = 0;
                    AdEventTracker.reportAdItem(AdConfigStore.context, item, null);

                    handler.handle(adItem);
                    return true;
                // Any state not listed, including a state 1 that has not aged out, leaves the
                // listener unattached and returns false.
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Entries are keyed by the item's own code id, not by the JSON key. Empty keys, items that
     * fromJson returns null for, and items lacking a code id or a positive type are skipped. An
     * exception, such as a value that is not an object, stops the loop but keeps the entries
     * already added.
     */
    public void restoreCache(Context context) {

        try {

            String cacheStr = PrefsStore.getString(context, "kp");
            if (!TextUtils.isEmpty(cacheStr)) {
                JSONObject json = new JSONObject(cacheStr);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    JSONObject adNode = json.getJSONObject(key);
                    AdItem item = AdItem.fromJson(adNode);
                    if (item == null) {
                        continue;
                    }
                    boolean canCache = !TextUtils.isEmpty(item.codeId) && item.adType > 0;
                    if (canCache) {

                        key = item.codeId;
                        cachedAdInfo.put(key, item);
                    }
                }
            }
        } catch (Exception ignore) {
        }

    }
}
