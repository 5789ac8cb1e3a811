/*
 * Builds the JSON body of an ad request from an AdSlotInfo and a scene code, then stores it on the
 * outgoing HttpPostRequest. The constructor copies the slot's request key and trace id. fillParams
 * first picks a base object: default device parameters, or the slot's own extras. It adds slot,
 * size, price and scene fields, plus extras written through DeviceDataCollector, and hands the
 * result to buildRequestBody. All of this runs while holding the DeviceDataCollector class lock,
 * so builders on other threads fill their parameters one at a time.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@RuntimeTypeAnnotation
public class AdRequestJsonBuilder extends ConfigAdapterBase<String> {
    public final AdSlotInfo adInfo;
    public final int scene;
    public String traceId;

    /**
     * With a null slot, requestKey and traceId stay unset and fillParams ends up writing no body.
     */
    public AdRequestJsonBuilder(Context context, int scene, AdSlotInfo adSlot, Map<String, Object> params) {
        super(context, params);
        this.scene = scene;
        this.adInfo = adSlot;
        if (adSlot != null) {
            this.requestKey = adSlot.getRequestKey();
            this.traceId = adSlot.getTraceId();
        }
    }

    /**
     * The argument must be a ServerReply or null, otherwise the cast throws ClassCastException; a
     * null reply gives null.
     */
    @Override
    public Object extractString(Object obj) {
        ServerReply reply = (ServerReply) obj;
        return (reply == null || reply.getValue() == null) ? null : reply.getValue();
    }

    @Override
    public String getStoredKey() {
        return AdTagKeys.storedKey;
    }

    @Override
    public Object extractStringFromAd(ServerReply reply) {
        return (reply == null || reply.getValue() == null) ? null : reply.getValue();
    }

    @Override
    public void fillParams(AdResultCallback adResultCallback) {
        JSONObject build;
        Context context = this.context;
        int scene = this.scene;
        AdSlotInfo adSlot = this.adInfo;
        synchronized (DeviceDataCollector.class) {
            try {
                JSONObject extras = adSlot.extras;
                // Missing or empty extras fall back to default parameters built for the slot id.
                if (extras == null || extras.length() <= 0) {
                    build = new DefaultParamsBuilder(context, adSlot.slotId).build();
                } else {
                    // These two keys are removed from the slot's extras object itself, not from a
                    // copy, so the slot loses them for later requests too.
                    if (extras.has(ConfigKeys2.cfgUpperC)) {
                        extras.remove(ConfigKeys2.cfgUpperC);
                    }
                    if (extras.has(ConfigKeys2.cfgT)) {
                        extras.remove(ConfigKeys2.cfgT);
                    }
                    // Copying drops entries whose key is empty. If nothing survives, for instance
                    // extras whose only key is empty, the uncopied extras are used, and a failure
                    // while copying falls back to them as well.
                    try {
                        JSONObject copy = new JSONObject();
                        Iterator<String> keys = extras.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (!TextUtils.isEmpty(key)) {
                                copy.put(key, extras.opt(key));
                            }
                        }
                        build = copy.length() <= 0 ? extras : copy;
                    } catch (Exception e) {
                        build = extras;
                    }
                }
            } catch (Exception e2) {
                // A failure while choosing the base leaves build null, so the puts below throw
                // into the empty catch and no body is written.
                build = null;
            }
            // Common fields are added to either the slot's extras or the default parameters;
            // a failure here keeps whatever was already filled in
            try {
                build.put(ConfigKeys2.cfgUpperY, adSlot.appId);
                build.put(ConfigKeys2.cfgB0, scene);
                build.put(ConfigKeys2.cfgUpperI, adSlot.posId);
                build.put(ConfigKeys2.cfgUpperL, adSlot.width);
                build.put(ConfigKeys2.cfgUpperM, adSlot.height);
                build.put(ConfigKeys2.cfgUpperN, adSlot.orientation);
                build.put(ConfigKeys2.cfgUpperQ, adSlot.basePrice);
                build.put(ConfigKeys2.cfgUpperH, adSlot.adType);
                // Scene 1 takes sceneValueA, and scenes 1006, 12000 and 1007 take sceneValueB
                // under the same key; putOpt writes nothing for a null value.
                if (scene == 1) {
                    build.putOpt(ConfigKeys2.cfgUpperR, adSlot.sceneValueA);
                }
                if (scene == 1006 || scene == 12000 || scene == 1007) {
                    build.putOpt(ConfigKeys2.cfgUpperR, adSlot.sceneValueB);
                }
                // The adjusted price replaces the base price only when it is positive and
                // different: base 1.5 with adjusted 2.0 sends 2.0, while adjusted 0 or 1.5 keeps
                // 1.5.
                double adjustedPrice = adSlot.adjustedPrice;
                if (adjustedPrice > 0.0d && adjustedPrice != adSlot.basePrice) {
                    build.put(ConfigKeys2.cfgUpperQ, adjustedPrice);
                }
                String channel = adSlot.channel;
                if (!TextUtils.isEmpty(channel)) {
                    build.putOpt(ConfigKeys2.cfgX, channel);
                }
                DeviceDataCollector.putExtra(build, "", adSlot.customParams);
                DeviceDataCollector.putExtra(build, "userId", adSlot.userId);
                DeviceDataCollector.putExtra(build, ExtraKeys.extraKeyB, adSlot.extraValueB);
                DeviceDataCollector.putExtra(build, ExtraKeys.extraKeyA, adSlot.extraValueA);
                DeviceDataCollector.putSlotParams(build, adSlot, scene);
                // optInt gives 0 when the key is absent or not numeric.
                int optInt = build.optInt(ConfigKeys2.cfgUpperU);
                long firstShowTime = AdConfigStore.firstShowTime;
                // For scene 3000 the first show time is recorded once. When neither the stored
                // time nor the request field is set, the current time is used, and it is saved to
                // memory and preferences only if the stored time is still zero, so an earlier save
                // is never overwritten.
                if (scene == 3000) {
                    if (firstShowTime == 0 && optInt == 0) {
                        firstShowTime = System.currentTimeMillis();
                        if (AdConfigStore.firstShowTime == 0) {
                            AdConfigStore.firstShowTime = firstShowTime;
                            PrefsStore.put(AdConfigStore.appContext, ConfigKeys2.cfgG0, Long.valueOf(AdConfigStore.firstShowTime));
                        }
                    }
                    // The time is sent only when positive, so a still-unset time adds no field.
                    if (firstShowTime > 0) {
                        build.putOpt(ConfigKeys2.cfgG0, Long.valueOf(firstShowTime));
                    }
                }
            } catch (Exception e3) {
            }
        }
        if (build != null) {
            // The callback must be an HttpPostRequest; it receives the string form of
            // buildRequestBody's result.
            String body = buildRequestBody(build).toString();
            ((HttpPostRequest) adResultCallback).body = body;
        }
    }

    @Override
    public void onResponse(AdResultCallback adResultCallback, ServerReply reply) {
    }

    @Override
    public String getFallbackUrl() {
        return null;
    }
}
