package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@RuntimeTypeAnnotation
public class AdRequestJsonBuilder extends ConfigAdapterBase<String> {
    public final AdSlot3 adInfo;
    public final int scene;
    public String traceId;

    public AdRequestJsonBuilder(Context context, int i, AdSlot3 adSlot, Map<String, Object> map) {
        super(context, map);
        this.scene = i;
        this.adInfo = adSlot;
        if (adSlot != null) {
            this.requestKey = adSlot.getRequestKey();
            this.traceId = adSlot.getTraceId();
        }
    }

    @Override
    public Object extractString(Object obj) {
        AdRequest2 adRequest2 = (AdRequest2) obj;
        return (adRequest2 == null || adRequest2.getValue() == null) ? null : adRequest2.getValue();
    }

    @Override
    public String getStoredKey() {
        return AdTagKeys.storedKey;
    }

    @Override
    public Object extractStringFromAd(AdRequest2 adRequest2) {
        return (adRequest2 == null || adRequest2.getValue() == null) ? null : adRequest2.getValue();
    }

    @Override
    public void fillParams(AdResultCallback adResultCallback) {
        JSONObject build;
        Context context = this.context;
        int i = this.scene;
        AdSlot3 adSlot = this.adInfo;
        synchronized (DeviceDataCollector.class) {
            try {
                JSONObject jSONObject = adSlot.extras;
                if (jSONObject == null || jSONObject.length() <= 0) {
                    build = new DefaultParamsBuilder(context, adSlot.slotId).build();
                } else {
                    if (jSONObject.has(ConfigKeys2.cfgUpperC)) {
                        jSONObject.remove(ConfigKeys2.cfgUpperC);
                    }
                    if (jSONObject.has(ConfigKeys2.cfgT)) {
                        jSONObject.remove(ConfigKeys2.cfgT);
                    }
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            if (!TextUtils.isEmpty(next)) {
                                jSONObject2.put(next, jSONObject.opt(next));
                            }
                        }
                        build = jSONObject2.length() <= 0 ? jSONObject : jSONObject2;
                    } catch (Exception e) {
                        build = jSONObject;
                    }
                }
            } catch (Exception e2) {
                build = null;
            }
            // Common fields are added to either the slot's extras or the default parameters;
            // a failure here keeps whatever was already filled in
            try {
                build.put(ConfigKeys2.cfgUpperY, adSlot.appId);
                build.put(ConfigKeys2.cfgB0, i);
                build.put(ConfigKeys2.cfgUpperI, adSlot.posId);
                build.put(ConfigKeys2.cfgUpperL, adSlot.width);
                build.put(ConfigKeys2.cfgUpperM, adSlot.height);
                build.put(ConfigKeys2.cfgUpperN, adSlot.orientation);
                build.put(ConfigKeys2.cfgUpperQ, adSlot.basePrice);
                build.put(ConfigKeys2.cfgUpperH, adSlot.adType);
                if (i == 1) {
                    build.putOpt(ConfigKeys2.cfgUpperR, adSlot.sceneValueA);
                }
                if (i == 1006 || i == 12000 || i == 1007) {
                    build.putOpt(ConfigKeys2.cfgUpperR, adSlot.sceneValueB);
                }
                double d = adSlot.adjustedPrice;
                if (d > 0.0d && d != adSlot.basePrice) {
                    build.put(ConfigKeys2.cfgUpperQ, d);
                }
                String str = adSlot.channel;
                if (!TextUtils.isEmpty(str)) {
                    build.putOpt(ConfigKeys2.cfgX, str);
                }
                DeviceDataCollector.putExtra(build, "", adSlot.customParams);
                DeviceDataCollector.putExtra(build, "userId", adSlot.userId);
                DeviceDataCollector.putExtra(build, ExtraKeys.extraKeyB, adSlot.extraValueB);
                DeviceDataCollector.putExtra(build, ExtraKeys.extraKeyA, adSlot.extraValueA);
                DeviceDataCollector.putSlotParams(build, adSlot, i);
                int optInt = build.optInt(ConfigKeys2.cfgUpperU);
                long j = AdConfigStore.firstShowTime;
                if (i == 3000) {
                    if (j == 0 && optInt == 0) {
                        j = System.currentTimeMillis();
                        if (AdConfigStore.firstShowTime == 0) {
                            AdConfigStore.firstShowTime = j;
                            PrefsStore.put(AdConfigStore.appContext, ConfigKeys2.cfgG0, Long.valueOf(AdConfigStore.firstShowTime));
                        }
                    }
                    if (j > 0) {
                        build.putOpt(ConfigKeys2.cfgG0, Long.valueOf(j));
                    }
                }
            } catch (Exception e3) {
            }
        }
        if (build != null) {
            String obj = buildRequestBody(build).toString();
            ((HttpPostRequest) adResultCallback).body = obj;
        }
    }

    @Override
    public void onResponse(AdResultCallback adResultCallback, AdRequest2 adRequest2) {
    }

    @Override
    public String getFallbackUrl() {
        return null;
    }
}
