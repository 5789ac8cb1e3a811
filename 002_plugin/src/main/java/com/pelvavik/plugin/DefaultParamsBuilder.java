/*
 * Builds the default request parameters from the global app id, the given slot id and the app and
 * device fields read by DeviceDataCollector.
 */
package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

/**
 * The parameters of a request whose slot brings none of its own: the app, the device and the slot.
 */
public class DefaultParamsBuilder {
    public final Context context;
    public final String slotId;

    public DefaultParamsBuilder(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public JSONObject build() throws Exception {
        // Uses whatever the last DeviceDataCollector.collect call wrote into the shared record,
        // without collecting again.
        AdEventData device = DeviceDataCollector.device;
        JSONObject params = new JSONObject();
        JsonHelper.put(params, DeviceKeys.APP_ID, GlobalConfig.appId);
        JsonHelper.put(params, EventKeys.SLOT_ID, slotId);
        JsonHelper.put(params, EventKeys.BUNDLE_ID, device.bundleId);
        JsonHelper.put(params, EventKeys.APP_VERSION_NAME, device.appVersionName);
        JsonHelper.put(params, EventKeys.OS_VERSION, device.osVersion);
        JsonHelper.put(params, EventKeys.MODEL, device.model);
        JsonHelper.put(params, DeviceKeys.LANGUAGE, device.language);
        return params;
    }
}
