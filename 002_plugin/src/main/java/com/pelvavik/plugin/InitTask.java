package com.pelvavik.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.IFusionAdSDKListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The start's work off the main thread: the stored records and slot settings, then the SDK config
 * from the ad server, handed to ConfigResponseHandler. When no config comes, the host's init
 * listener is told.
 */
public class InitTask implements Runnable {
    /** The ad network types the plug-in starts when the config lists them. */
    public static final Set<Integer> NETWORK_TYPES = new HashSet<>(Arrays.asList(2, 3, 8, 10, 12, 13, 14, 15, 17, 18, 19, 22, 23, 24, 25, 26));

    @Override
    public void run() {
        Context context = GlobalConfig.context;
        AdSdkInitializer.loadCachedEntries(context);
        AdCache.INSTANCE.restoreCache(context);
        AdSlotInfo slot = new AdSlotInfo();
        slot.appId = GlobalConfig.appId;
        ServerReply reply = new AdRequestJsonBuilder(context, 0, slot, null).request();
        ConfigResponse config = null;
        try {
            config = new Gson().fromJson((String) reply.getValue(), ConfigResponse.class);
        } catch (Exception ignored) {
        }
        if (config == null) {
            final IFusionAdSDKListener listener = FusionAdSDK.initListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onSdkInitFail);
            }
            return;
        }
        new ConfigResponseHandler(NETWORK_TYPES, context).onResponse(config);
    }
}
