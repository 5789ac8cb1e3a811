package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alledex.TestServer;
import com.alledex.server.ApiServer;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;
import com.pelvavik.fusionsdk.model.AdCode;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fusion SDK core as the app starts it: init from the Application, the config from the ad
 * server stand-in (fusion.api), the stored records and the event reports.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionSdkTest {
    private static ApiServer api;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        api = new ApiServer();
        base = api.start();
        // Set before any test so the SDK uses the local server as its API base; tests that swap it
        // restore this value in finally.
        System.setProperty("fusion.api", base);
    }

    @AfterClass
    public static void stopServer() {
        // the config loaded here would show its splash in later launches
        AdCache.INSTANCE.cachedAdInfo.clear();
        // Clearing inited along with the cached ad info lets a later test class start the SDK from
        // nothing.
        AdCache.INSTANCE.inited = false;
        System.clearProperty("fusion.api");
        api.stop();
    }

    /** Starts the SDK again through the Application's onCreate, as a fresh process would. */
    private static Application restartApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Without resetting this flag, onCreate would see the SDK as already started and skip
        // init.
        AdSdkInitializer.sdkInitialized.set(false);
        // Clearing first means logged only sees messages from this start, not from an earlier one.
        ShadowLog.clear();
        app.onCreate();
        return app;
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FusionAdSDK")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static String deadBase() throws Exception {
        // Port 0 asks the system for a free port. The socket closes on leaving the try block, so
        // connections to the returned URL normally find nothing listening and fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void appStartInitsTheSdkAndExactlyTheNetworksTheConfigLists() throws Exception {
        // Every network flag starts false, so the await below can only succeed if this start turns
        // them on.
        GdtState.enabled = TikTokState.enabled = BaiduState.enabled = AppLovinState.enabled = false;
        UnityAdsState.enabled = KlevinState.enabled = PangleState.enabled = false;
        restartApp();
        assertTrue(logged("init success"));
        // The config's network types start, and its code ids (the app's) seed the cache.
        TestServer.await(() -> GdtState.enabled && TikTokState.enabled && BaiduState.enabled && AppLovinState.enabled
                && AdCache.INSTANCE.pendingCodeIds.contains("YOUR_SPLASH_CODE_ID")
                && AdCache.INSTANCE.pendingCodeIds.contains("YOUR_NATIVE_CODE_ID"));
        // The three network types the config does not list must stay off.
        assertFalse(UnityAdsState.enabled || KlevinState.enabled || PangleState.enabled);
        assertTrue(api.requests.stream().anyMatch(r -> "/".equals(r.get("path"))));
        assertEquals(1, AdConfigStore.dataLevel);
    }

    @Test
    public void aFailedConfigRequestEndsInInitFail() throws Exception {
        System.setProperty("fusion.api", deadBase());
        try {
            restartApp();
            TestServer.await(() -> logged("init failed"));
        } finally {
            // Restored in finally so a failed await cannot leave later tests pointed at the dead
            // port.
            System.setProperty("fusion.api", base);
        }
    }

    @Test
    public void aDelayedActionHoldsItsFlagForItsDelayFromAPoolThread() throws Exception {
        ConfigResponse.DelayedAction action = new ConfigResponse.DelayedAction();
        action.delay = 1000;
        action.key = "hold";
        ConfigResponse config = new ConfigResponse();
        config.delayedActions = Collections.singletonList(action);
        ConfigResponseHandler handler = new ConfigResponseHandler(InitTask.NETWORK_TYPES, RuntimeEnvironment.getApplication());
        // onResponse runs on a plain thread, as it would from a pool. This shows the flag is set
        // at once off the main thread while its reset is posted to the main looper.
        Thread pool = new Thread(() -> handler.onResponse(config));
        pool.start();
        pool.join();
        assertTrue(AdConfigStore.flags.get("hold"));
        // With delay 1000 the flag is still set after 999 ms of main-looper time and cleared once
        // the 1000th ms passes, so the reset is scheduled for exactly the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(AdConfigStore.flags.get("hold"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(AdConfigStore.flags.get("hold"));
    }

    @Test
    public void storedRecordsAreReadBackAndExpiredOrBrokenOnesDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatRecord kept = new StatRecord();
        kept.key = "splash";
        kept.percent = 0.5;
        kept.count = 2;
        kept.startTime = 100L;
        kept.endTime = 200L;
        StatRecord expired = new StatRecord();
        expired.key = "banner";
        expired.startTime = 100L;
        // kept has every field set, while expired sets only key and startTime. Both go in as one
        // JSON array under the key the loader reads.
        PrefsStore.putString(app, "snhpk", new JSONArray().put(kept.toJson()).put(expired.toJson()).toString());
        CachedEntryStore store = CachedEntryStore.INSTANCE;
        // Resetting loaded and entries makes loadCachedEntries read preferences again instead of
        // keeping the earlier state.
        store.loaded = false;
        store.entries.clear();
        AdSdkInitializer.loadCachedEntries(app);
        assertEquals(Collections.singleton("splash"), store.entries.keySet());
        assertEquals(0.5, store.entries.get("splash").percent, 0);
        assertEquals(200L, store.entries.get("splash").endTime);

        // A value that does not parse as a JSON array is removed from preferences rather than left
        // in place.
        PrefsStore.putString(app, "snhpk", "not a list");
        store.loaded = false;
        AdSdkInitializer.loadCachedEntries(app);
        assertNull(PrefsStore.getString(app, "snhpk"));
    }

    @Test
    public void reportEventGivesTheServersCodeOrTheFailure() throws Exception {
        List<String> replies = new ArrayList<>();
        ListResultCallback callback = new ListResultCallback() {
            @Override
            public void onSuccess(List<AdInfoEntry> items) {
                replies.add("ok " + items.size());
            }

            @Override
            public void onError(int code, String message) {
                replies.add("error " + code);
            }
        };
        ApiClient.reportEvent(new AdEventData(), "24", callback);
        TestServer.await(() -> replies.size() == 1);
        // The server answers /24 with an object whose only key is the empty string, and the
        // callback reports that as error 100001.
        assertEquals("error 100001", replies.get(0));
        assertTrue(api.requests.stream().anyMatch(r -> "/24".equals(r.get("path"))));

        System.setProperty("fusion.api", deadBase());
        try {
            ApiClient.reportEvent(new AdEventData(), "24", callback);
            TestServer.await(() -> replies.size() == 2);
            // An unreachable server gives a different code, 100004, through the same onError.
            assertEquals("error 100004", replies.get(1));
        } finally {
            System.setProperty("fusion.api", base);
        }
    }

    @Test
    public void aTrackingLinkGoesToTheSettingsHostWithItsOwnPath() throws Exception {
        // The link's host is not the local server, yet the request arrives there with path /1006,
        // so only the link's path is kept.
        new RequestTask().executeOnExecutor(AppExecutors.NETWORK, RuntimeEnvironment.getApplication(), 1, "https://track.example/1006");
        TestServer.await(() -> api.requests.stream().anyMatch(r -> "/1006".equals(r.get("path"))));
    }

    @Test
    public void aNativeCodeIdWithNoHolderLoadsThroughItsNetworkThenServesFromTheCache() throws Exception {
        restartApp();
        TestServer.await(() -> AdCache.INSTANCE.cachedAdInfo.containsKey("HTML_NATIVE_CODE_ID"));
        // the start loads the config's native code ids at once: without its holder, the call comes first
        ReportHandler handler = AdCache.INSTANCE.getOrCreateCache(6, ReportHandler.class);
        // Removing the holder forces the next load through the network, since startup already
        // loaded this code id.
        handler.holders.remove("HTML_NATIVE_CODE_ID");
        // Clearing requests makes the final await see only requests made after this point.
        api.requests.clear();
        AdCode adCode = new AdCode.Builder().setCodeId("HTML_NATIVE_CODE_ID").build();
        List<List<NativeAd>> served = new ArrayList<>();
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onNativeAdLoad(List<NativeAd> ads) {
                served.add(ads);
            }

            @Override
            public void onError(int adType, int code, String msg) {
            }
        };
        // false means the ads were not served from the cache; they reach the listener later, from
        // another thread.
        assertFalse(AdCache.INSTANCE.loadNativeAd(adCode, listener));
        TestServer.await(() -> served.size() == 1);
        assertEquals(2, handler.holders.get("HTML_NATIVE_CODE_ID").state);
        // the config gives the code id to the Baidu feed (sdkType 1)
        assertEquals("Baidu feed ad baidu-feed", served.get(0).get(0).getTitle());

        // true means this second load was served from the cache, and it hands over the same list
        // as the first.
        assertTrue(AdCache.INSTANCE.loadNativeAd(adCode, listener));
        assertEquals(served.get(0), served.get(1));
        TestServer.await(() -> api.requests.stream().anyMatch(r -> "/1006".equals(r.get("path"))));
    }
}
