/*
 * Applies a config response in separate steps. It records the data level, initialises each ad SDK
 * whose type is in eventTypes and has a matching config item, acts on the first delayed action,
 * fills AdCache once from the config list, then merges the response ids into
 * AdConfigStore.enabledIds and recomputes dataAllowed. Each step checks its own list for null or
 * empty, so a response that carries only some lists still applies those.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 配置请求的响应处理器
 */
public class ConfigResponseHandler implements ResponseCallback {

    /**
     * These are the ad types to initialise; each element is cast to int, so it must hold an
     * Integer.
     */
    public final Set eventTypes;
    public final Context context;

    public ConfigResponseHandler(Set eventTypes, Context context) {
        this.eventTypes = eventTypes;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        // A null response skips every step, and any object that is not a ConfigResponse throws
        // ClassCastException.
        ConfigResponse response = (ConfigResponse) o;
        if (response != null) {
            // dataLevel is stored even when every list in the response is empty.
            AdConfigStore.dataLevel = response.dataLevel;
            final List<ConfigResponse.ConfigItem> items = response.items;
            if (items != null && items.size() > 0) {
                if (eventTypes != null && eventTypes.size() > 0) {
                    Context ctx = this.context;
                    System.currentTimeMillis();
                    // Types are handled one by one. A type with no matching item is skipped, and
                    // when items repeat a type only the first one in the list is used.
                    for (Object o1 : eventTypes) {
                        int type = (int) o1;
                        ConfigResponse.ConfigItem config = null;

                        for (ConfigResponse.ConfigItem item : items) {
                            if (item.type == type) {
                                config = item;
                                break;
                            }
                        }

                        if (config != null) {

                            String value = config.value;
                            String extra = config.extra;

                            // Each type number selects one initialiser in AdSdkInitializer, and
                            // numbers not listed do nothing. The value, and for some types the
                            // extra, come from the config item: type 10 passes both value and
                            // extra, while type 22 passes only the context.
                            switch (type) {
                                case 2:
                                    AdSdkInitializer.initGdt(ctx, value);
                                    break;
                                case 3:
                                    AdSdkInitializer.initTikTok(ctx, value, extra);
                                    break;
                                case 8:
                                    AdSdkInitializer.initBaidu(ctx, value);
                                    break;
                                case 10:
                                    AdSdkInitializer.initKuaishou(ctx, value, extra);
                                    break;
                                case 12:
                                    AdSdkInitializer.initWindAds(ctx, value);
                                    break;
                                case 13:
                                    AdSdkInitializer.initGroMore(ctx, value, extra);
                                    break;
                                case 14:
                                    AdSdkInitializer.initJadYun(ctx, value);
                                    break;
                                case 15:
                                    AdSdkInitializer.initHiAd(ctx, value);
                                    break;
                                case 17:
                                    AdSdkInitializer.initJadYunBl(ctx, value);
                                    break;
                                case 18:
                                    AdSdkInitializer.initIqiyi(ctx, value, extra);
                                    break;
                                case 19:
                                    AdSdkInitializer.initKlevin(ctx, value);
                                    break;
                                case 22:
                                    AdSdkInitializer.initAppLovin(ctx);
                                    break;
                                case 23:
                                    AdSdkInitializer.initMobileAds(ctx);
                                    break;
                                case 24:
                                    AdSdkInitializer.initMetaAudienceNetwork(ctx);
                                    break;
                                case 25:
                                    AdSdkInitializer.initUnityAds(ctx, value);
                                    break;
                                case 26:
                                    AdSdkInitializer.initPangleGlobal(ctx, value);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    System.currentTimeMillis();

                }
            }

            List<ConfigResponse.DelayedAction> delayedActions = response.delayedActions;
            if (delayedActions != null && delayedActions.size() > 0) {
                // Only the first delayed action is used; further entries are ignored, and a null
                // first entry skips this step.
                ConfigResponse.DelayedAction action = delayedActions.get(0);
                if (action != null) {
                    ActivityTracker tracker = ActivityTracker.getInstance();
                    long delay = action.delay;
                    String key = action.key;
                    // The flag is set at once, even when no task is scheduled because the delay is
                    // 0 or less.
                    if (!TextUtils.isEmpty(key)) {
                        AdConfigStore.putFlag(key, true);
                    }
                    // Only a positive delay schedules DelayedActionTask, which receives the
                    // tracker and the whole action; postDelayed reads the delay as milliseconds.
                    if (delay > 0L) {
                        // Runs on the main thread: onResponse is called on a pool thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionTask(tracker, action), action.delay);
                    }
                }
            }
            List<ConfigDto> configDtos = response.configDtos;
            if (configDtos != null && configDtos.size() > 0) {
                // The cache is filled only once. After inited is set, later config lists are
                // ignored.
                AdCache cache = AdCache.INSTANCE;
                // Any exception stops the loop and leaves inited false, so a later response
                // starts over.
                try {
                    if (!cache.inited) {
                        if (!configDtos.isEmpty()) {
                            for (ConfigDto dto : configDtos) {
                                if (dto != null) {
                                    int adType = dto.adType;
                                    String codeId = dto.codeId;
                                    if (!TextUtils.isEmpty(codeId)) {
                                        // Every non-empty code id is queued in pendingCodeIds,
                                        // including ids that are already cached.
                                        cache.pendingCodeIds.add(codeId);
                                    }
                                    AdItem cacheItem;
                                    // A code id already in cachedAdInfo keeps its existing item,
                                    // and that item's adType, data and codeId are not updated from
                                    // this dto; only a new item is built from the dto.
                                    if (codeId != null && cache.cachedAdInfo.containsKey(codeId)) {
                                        cacheItem = cache.cachedAdInfo.get(codeId);
                                    } else {
                                        cacheItem = new AdItem();
                                        cacheItem.adType = dto.adType;
                                        cacheItem.extraData = dto.data;
                                        cacheItem.codeId = dto.codeId;
                                    }
                                    // Status 1 is set on both new and reused items.
                                    cacheItem.status = 1;
                                    // Kept for the loaders, which read the code id's slot from it.
                                    if (codeId != null) {
                                        cache.cachedAdInfo.put(codeId, cacheItem);
                                    }
                                    // Only type 6 is loaded eagerly, through AdCache's handler
                                    // for it.
                                    if (adType == 6) {
                                        // The type-6 handler is looked up in AdCache by type and
                                        // class. If none is returned, the item stays cached but is
                                        // not handled.
                                        ReportHandler loader = AdCache.INSTANCE.getOrCreateCache(6, ReportHandler.class);
                                        if (loader != null) {
                                            loader.handle(cacheItem);
                                        }
                                    }
                                }
                            }
                        }
                        // Null dtos are skipped without ending the loop; inited becomes true once
                        // the whole list has been walked, even if no dto produced a cache entry.
                        cache.inited = true;
                    }
                } catch (Exception e) {
                }
            }

            List<Integer> ids = response.ids;
            if (ids != null && ids.size() > 0) {
                Integer[] idArray = null;
                try {
                    // The ids are copied into an array, and a failure while copying drops the
                    // whole id step.
                    idArray = new Integer[ids.size() > 0 ? ids.size() : 0];

                    for (int i = 0; i < ids.size(); i++) {
                        idArray[i] = ids.get(i);
                    }
                } catch (Exception e) {
                    idArray = null;
                }
                if (idArray != null && idArray.length > 0) {
                    int[] enabledIds = new int[idArray.length > 0 ? idArray.length : 0];
                    for (int i = 0, length = idArray.length; i < length; i++) {
                        // A null id leaves its slot at the default 0, so the array keeps the
                        // list's length; ids [4, null, 7] become [4, 0, 7].
                        Integer idInteger = idArray[i];
                        if (idInteger != null) {
                            enabledIds[i] = idInteger;
                        }
                    }

                    // When ids are already stored, old and new ids are merged through a HashSet,
                    // which drops duplicates. For example, stored [1, 2] and new [2, 5] give 1, 2
                    // and 5 in the set's iteration order.
                    if (AdConfigStore.enabledIds != null) {
                        try {
                            HashSet<Integer> idSet = new HashSet<>();
                            int[] existIds = AdConfigStore.enabledIds;
                            int existLength = existIds.length > 0 ? existIds.length : 0, currentLength = enabledIds.length > 0 ? enabledIds.length : 0;

                            if (existLength > 0) {
                                for (int i = 0; i < existLength; i++) {
                                    idSet.add(existIds[i]);
                                }
                            }
                            if (currentLength > 0) {
                                for (int i = 0; i < currentLength; i++) {
                                    idSet.add(enabledIds[i]);
                                }
                            }

                            if (idSet.size() > 0) {
                                enabledIds = new int[idSet.size()];
                                int j = 0;
                                for (Integer idInteger : idSet) {
                                    if (idInteger != null) {
                                        enabledIds[j] = idInteger;
                                        j++;
                                    }
                                }
                            } else {
                                enabledIds = AdConfigStore.enabledIds != null ? AdConfigStore.enabledIds : enabledIds;
                            }

                        } catch (Exception e) {
                            // A failure during the merge stores null as the enabled ids.
                            enabledIds = null;
                        }
                    } else {
                        // When nothing is stored yet, the new ids are used as they are.
                        enabledIds = AdConfigStore.enabledIds != null ? AdConfigStore.enabledIds : enabledIds;
                    }

                    //设置允许的类型
                    AdConfigStore.enabledIds = enabledIds;

                    // dataAllowed is recomputed only when a non-empty id list arrives, and it is
                    // false if AdConfigStore has no context yet.
                    Context context = AdConfigStore.context;
                    if (context != null) {
                        AdConfigStore.dataAllowed = AdUtils.isDataAllowed(context);
                    } else {
                        AdConfigStore.dataAllowed = false;
                    }
                }
            }
        }
    }
}
