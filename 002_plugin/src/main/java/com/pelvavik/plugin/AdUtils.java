package com.pelvavik.plugin;

import android.app.Application;
import android.content.Context;

/**
 * Requests to the ad server off the main thread, and the trackers' hooks.
 */
public class AdUtils {
    public static boolean delegateSet;
    public static AdUtilsDelegate delegate;

    /** Sends the adapter's request on the network executor; the callback, if any, gets its value. */
    public static void send(final ResponseCallback callback, final ConfigAdapterBase adapter) {
        AppExecutors.NETWORK.execute(() -> {
            AdRequest2 reply = adapter.request();
            if (callback != null) {
                callback.onResponse(adapter.extractStringFromAd(reply));
            }
        });
    }

    /** Device data may be sent once the config gave a data level above 0. */
    public static boolean isDataAllowed(Context context) {
        return context != null && AdConfigStore.dataLevel > 0;
    }

    public static void prepare(TrackerConfig config, Application application) {
        config.application = application;
    }

    public static void install(TrackerConfig config, Application application) {
        TrackerSdk.init(config.application);
    }

    /** The GDT reward ad loaded last. */
    public static com.qq.e.ads.rewardvideo.RewardVideoAD lastRewardAd;

    /** The SDK is disabled until its init finished. */
    public static boolean isDisabled() {
        return !AdSdkInitializer.sdkInitialized.get();
    }

    public static void recordLoadedAd(com.qq.e.ads.rewardvideo.RewardVideoAD ad) {
        lastRewardAd = ad;
    }

    /** The slot's own settings apply once the SDK was started. */
    public static boolean isSdkEnabled() {
        return !isDisabled();
    }
}
