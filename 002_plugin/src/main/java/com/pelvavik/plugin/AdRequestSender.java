/*
 * Forwards a non-null String response as the payload of an event with code 17000; the event is
 * built into a MapConfigAdapter over the held context and passed to AdUtils.send with a null first
 * argument.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdRequestSender implements ResponseCallback {

    public final Context context;

    public AdRequestSender(Context context) {

        this.context = context;
    }

    @Override
    public void onResponse(Object o) {

        String adStr = (String) o;
        if (adStr == null) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put(ConfigKeys2.payloadKey, adStr);
        param.put(ConfigKeys2.eventCodeKey, 17000);

        MapConfigAdapter adapter = new MapConfigAdapter(context, param);
        AdUtils.send(null, adapter);

    }
}
