package com.pelvavik.plugin;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvavik.fusionsdk.activity.WebAdActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the ad server off the main thread, and the trackers' hooks.
 */
public class AdUtils {
    public static boolean delegateSet;
    public static AdUtilsDelegate delegate;
    /** The reward listeners of the ads on screen, by id. */
    public static final SparseArray<RewardVideoListener> listeners = new SparseArray<>();
    /** The fusion SDK's own reward ads being shown, and their slots, by ad id. */
    public static final Map<String, FusionRewardAd> rewardCallbacks = new HashMap<>();
    public static final Map<String, AdSlotInfo> rewardInfos = new HashMap<>();

    /** Sends the adapter's request on the network executor; the callback, if any, gets its value. */
    public static void send(final ResponseCallback callback, final ConfigAdapterBase adapter) {
        AppExecutors.NETWORK.execute(() -> {
            ServerReply reply = adapter.request();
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

    public static RewardVideoListener getListener(int listenerId) {
        return listeners.get(listenerId);
    }

    public static FusionRewardAd getRewardCallback(String adId) {
        return rewardCallbacks.get(adId);
    }

    /** The ad info entry of a code id. */
    public static AdInfoEntry createConfig(String codeId) {
        JSONObject data = new JSONObject();
        try {
            data.put(AdJsonKeys.adIdKey, codeId);
        } catch (JSONException ignored) {
        }
        return AdInfoEntry.fromJson(data);
    }

    /** The slot a tracking event is reported under when no ad has loaded. */
    public static AdSlotInfo createSlot() {
        return new AdSlotInfo();
    }

    /** Opens an ad's URL in the fusion SDK's landing page. */
    public static void openUrl(Context context, String url) {
        WebAdActivity.open(context, url);
    }

    /** The SDK has been started. */
    public static boolean isEnabled() {
        return AdConfigStore.appContext != null;
    }

    /** Keeps the application context for the SDK's views when init has not set it yet. */
    public static void prepare(Context context) {
        if (AdConfigStore.appContext == null) {
            AdConfigStore.appContext = context;
        }
    }

    /**
     * Queues a download with the system DownloadManager into the app's files (fileDir, or
     * Downloads), under its name from the URL unless one is given; the download's id.
     */
    public static long enqueueDownload(Context context, String url, String fileDir, String fileName) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(fileName)) {
            fileName = uri.getLastPathSegment();
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, TextUtils.isEmpty(fileDir) ? Environment.DIRECTORY_DOWNLOADS : fileDir, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
