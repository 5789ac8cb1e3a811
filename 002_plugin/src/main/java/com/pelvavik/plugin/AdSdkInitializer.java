/*
 * Starts the third-party ad SDKs and the shared runtime behind them. Every network has an init
 * method guarded by a static enabled flag, so repeated calls skip work. Most of these methods
 * catch Throwable, so a missing class or a bad config leaves that flag unset instead of crashing
 * the host. initFusion is the main entry point: it checks its arguments, prepares GlobalConfig,
 * the native layer, the executors, the crash handler, the WebView data suffix, the trackers and
 * the activity callbacks, then queues InitTask and sets sdkInitialized. When
 * AdInteractionUtils.isPrivacyControlEnabled() is true, network controllers or permission settings
 * are installed before each SDK initializes. Direct-download network settings come from
 * GlobalConfig.networkTypes or FusionNative.sSecondaryConfirm, depending on
 * FusionAdSDK.getSdkVersion() against 29107 and 29145.
 */
package com.pelvavik.plugin;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinSdk;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.FusionNative;
import com.pelvavik.fusionsdk.IFusionAdSDKListener;
import com.mcto.sspsdk.QyClientInfo;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QySdkConfig;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer {

    /**
     * Checked at the top of initFusion and set only after every setup step has run. A second call
     * after success returns at once and does not invoke its callback.
     */
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    public static int dataLevel;
    /**
     * Makes enableWebViewDataSuffix act at most once per process. Android accepts
     * WebView.setDataDirectorySuffix only once and only before any WebView is used.
     */
    public static boolean dataDirectorySet = false;
    /**
     * Guards DeviceDataCollector.collect in loadCachedEntries. It is set only after collect
     * returns normally, so an exception there causes the collection to be tried again on the next
     * call.
     */
    public static final AtomicBoolean appInitialized = new AtomicBoolean(false);

    /**
     * Runs only while MobileAdsState.enabled is false. This method does not set that flag, so
     * every call made while it is still false calls MobileAds.initialize again.
     */
    public static void initMobileAds(Context context) {
        if (!MobileAdsState.enabled) {
            MobileAds.initialize(context, new InitCompleteListener());
        }
    }

    /**
     * The mediation provider "max" is set on the instance before initializeSdk, so it is in place
     * when initialization begins. The enabled flag is not set here.
     */
    public static void initAppLovin(Context context) {
        if (!AppLovinState.enabled) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinInitListener());
        }
    }

    /**
     * The guard is the consent flag, not a per-network flag. Once
     * PrivacyConsent.setConsentGranted(true) has been called, this method does nothing.
     */
    public static void initMetaAudienceNetwork(Context context) {
        if (!PrivacyConsent.consentGranted) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitListener())
                    .initialize();
        }
    }

    /**
     * The controller is set in its own try, so a failure there still lets init run without it. The
     * outer catch means a throwing init leaves JadYunBlState.enabled false, and the next call
     * retries. An empty appId does nothing.
     */
    public static void initJadYunBl(Context context, String appId) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!JadYunBlState.enabled) {
                    JADYunSdkConfig.Builder builder = new JADYunSdkConfig.Builder().setAppId(appId);
                    try {
                        // 控制权限
                        builder.setPrivateController(new JadYunBlController());
                    } catch (Throwable ignored) {
                    }
                    JADYunSdk.init(context.getApplicationContext(), builder.build());
                    JadYunBlState.enabled = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The application context is cast to Application. A ClassCastException from that cast, or any
     * init failure, is absorbed by the outer catch and leaves the flag false. The controller is
     * attached only when privacy control is enabled.
     */
    public static void initJadYun(Context context, String appId) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!JadYunState.enabled) {
                    JadYunSdkConfig.Builder builder = new JadYunSdkConfig.Builder().setAppId(appId);
                    try {
                        // 控制权限
                        if (AdInteractionUtils.isPrivacyControlEnabled()) {
                            builder.setCustomController(new JadYunController());
                        }
                    } catch (Throwable ignored) {
                    }
                    JadYunSdk.init((Application) context.getApplicationContext(), builder.build());
                    JadYunState.enabled = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 穿山甲
     */
    public static void initPangleGlobal(Context context, String appId) {
        // Unlike most methods here, this one has no catch and no empty-appId check. Exceptions
        // from PAGSdk.init reach the caller, and PangleState.enabled is not set by this method.
        if (!PangleState.enabled) {
            PAGSdk.init(context, new PAGConfig.Builder()
                    .appId(appId)
                    .debugLog(false)
                    .build(), new PangleInitListener());
        }
    }

    /**
     * appId must hold two ids joined by a comma. For "a, b", the two trimmed ids are "a" and "b",
     * and any further parts are ignored. A value with no comma does nothing and leaves the flag
     * false. "a," splits into one element, so ids[1] throws and the outer catch swallows the
     * error.
     */
    public static void initWindAds(Context context, String appId) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!WindAdOptionsFactory.enabled) {
                    if (!TextUtils.isEmpty(appId) && appId.contains(",")) {
                        String[] ids = appId.split(",");
                        String id1 = ids[0].trim();
                        String id2 = ids[1].trim();
                        WindAds.sharedAds().startWithOptions(context.getApplicationContext(),
                                (WindAdOptions) WindAdOptionsFactory.createWindAdOptions(id1, id2));
                        WindAdOptionsFactory.enabled = true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The third argument of UnityAds.initialize is the test-mode switch, passed as false. There is
     * no catch here, and UnityAdsState.enabled is not set by this method.
     */
    public static void initUnityAds(Context context, String appId) {
        if (!UnityAdsState.enabled) {
            UnityAds.initialize(context, appId, false, new UnityAdsInitListener());
        }
    }

    public static void initKlevin(Context context, String appId) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!KlevinState.enabled) {
                    KlevinConfig.Builder builder = new KlevinConfig.Builder().appId(appId);
                    try {
                        // From SDK version 29145 on, each code in GlobalConfig.networkTypes adds
                        // bits by OR: 1 adds 15, 2 adds 1, 3 adds 2, 4 adds 16, 5 adds 4, 6 adds
                        // 8, and other codes add nothing. For example, {2, 3} gives 1|2 = 3, and
                        // {4, 5} gives 16|4 = 20.
                        if (FusionAdSDK.getSdkVersion() >= 29145) {
                            int[] downloadNetworks = GlobalConfig.networkTypes;
                            int directDownloadNetworkType;
                            if (downloadNetworks != null && downloadNetworks.length != 0) {
                                directDownloadNetworkType = 0;
                                for (int i = 0; i < downloadNetworks.length; i++) {
                                    switch (downloadNetworks[i]) {
                                        case 1:
                                            directDownloadNetworkType |= 15;
                                            break;
                                        case 2:
                                            directDownloadNetworkType |= 1;
                                            break;
                                        case 3:
                                            directDownloadNetworkType |= 2;
                                            break;
                                        case 4:
                                            directDownloadNetworkType |= 16;
                                            break;
                                        case 5:
                                            directDownloadNetworkType |= 4;
                                            break;
                                        case 6:
                                            directDownloadNetworkType |= 8;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // A non-empty list with no recognised code, such as {9}, gives -1,
                                // and the builder default is then kept. A null or empty list
                                // instead passes 0 explicitly.
                                if (directDownloadNetworkType <= 0) {
                                    directDownloadNetworkType = -1;
                                }
                            } else {
                                directDownloadNetworkType = 0;
                            }
                            if (directDownloadNetworkType >= 0) {
                                builder.directDownloadNetworkType(directDownloadNetworkType);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        // 控制权限
                        if (AdInteractionUtils.isPrivacyControlEnabled()) {
                            builder.customController(new KlevinControllerImpl());
                        }
                    } catch (Throwable ignored) {
                    }
                    // KlevinState.enabled is not set in this method, so the guard depends on it
                    // being set elsewhere.
                    KlevinManager.init(context.getApplicationContext(), builder.build(), new KlevinInitListener());
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void initBaidu(Context context, String appId) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!BaiduState.enabled) {
                    try {
                        // 控制权限
                        if (AdInteractionUtils.isPrivacyControlEnabled()) {
                            // These permission settings are applied before BDAdConfig is built and
                            // initialized, so the SDK reads them during init.
                            MobadsPermissionSettings.setPermissionReadDeviceID(AdInteractionUtils.canReadDeviceId());
                            MobadsPermissionSettings.setPermissionLocation(AdInteractionUtils.canUseLocation());
                        }
                    } catch (Throwable ignored) {
                    }
                    new BDAdConfig.Builder()
                            .setAppsid(appId)
                            .setHttps(false)
                            .build(context.getApplicationContext())
                            .init();

                    // From version 29145 on, BaiduState.networkType takes the value of the first
                    // recognised code: 1, 2, 3, 5 or 6 give 3, and 4 gives 1. For {9, 4, 1}, the 9
                    // is skipped and 4 sets 1, so the loop stops. A null or empty list sets 2, and
                    // a list of unrecognised codes only leaves the value unchanged. This runs
                    // after init(), so it is not part of the config built above.
                    if (FusionAdSDK.getSdkVersion() >= 29145) {
                        int[] downloadNetworks = GlobalConfig.networkTypes;
                        if (downloadNetworks != null && downloadNetworks.length > 0) {
                            for (int i = 0; i < downloadNetworks.length; i++) {
                                switch (downloadNetworks[i]) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 5:
                                    case 6:
                                        BaiduState.networkType = 3;
                                        break;
                                    case 4:
                                        BaiduState.networkType = 1;
                                        break;
                                    default:
                                        break;
                                }
                                // The break inside the switch only leaves the switch. This check
                                // is what stops the loop at the first recognised code.
                                if (BaiduState.networkType > 0) {
                                    break;
                                }
                            }
                        } else {
                            BaiduState.networkType = 2;
                        }
                    }

                    BaiduState.enabled = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void initGroMore(Context context, String appId, String appName) {
        try {
            if (context != null && !TextUtils.isEmpty(appId)) {
                if (!GroMoreState.enabled) {
                    int[] directDownloadNetworks = null;
                    boolean secondaryConfirm = false;
                    try {
                        // sSecondaryConfirm is read only from version 29107 on, and a failure
                        // while reading it keeps it false. When it is false, direct download is
                        // limited to the code {4}. When it is true, null is passed.
                        if (FusionAdSDK.getSdkVersion() >= 29107) {
                            secondaryConfirm = FusionNative.sSecondaryConfirm;
                        }
                    } catch (Throwable ignored) {
                    }
                    if (!secondaryConfirm) {
                        directDownloadNetworks = new int[]{4};
                    }

                    GMAdConfig.Builder builder = new GMAdConfig.Builder()
                            .setAppId(appId)
                            .setAppName(appName)
                            .setPangleOption(new GMPangleOption.Builder()
                                    .setAllowShowNotify(true)
                                    .setAllowShowPageWhenScreenLock(true)
                                    .setDirectDownloadNetworkType(directDownloadNetworks)
                                    .setIsUseTextureView(true)
                                    .build());
                    try {
                        // 控制权限
                        if (AdInteractionUtils.isPrivacyControlEnabled()) {
                            builder.setPrivacyConfig(new GroMorePrivacyConfig());
                        }
                    } catch (Throwable ignored) {
                    }
                    GMMediationAdSdk.initialize(context.getApplicationContext(), builder.build());
                    GroMoreState.enabled = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void loadCachedEntries(Context context) {
        try {
            // Device data is collected at most once per process, before any cache work. Exceptions
            // are ignored, so cache loading goes ahead even if collection fails.
            if (!appInitialized.get()) {
                DeviceDataCollector.collect(context.getApplicationContext());
                appInitialized.set(true);
            }
        } catch (Exception ignored) {
        }

        GlobalConfig.prepare(context);
        CachedEntryStore store = CachedEntryStore.INSTANCE;
        // The singleton store is the lock. With loaded checked inside it, concurrent callers
        // cannot parse the same preference twice or put entries into the map at the same time.
        synchronized (store) {
            if (!store.loaded) {
                Context storeContext = GlobalConfig.context;
                // Restore entries saved as a JSON array; drop the stored value if it cannot be parsed
                try {
                    String cached = PrefsStore.getString(storeContext, "snhpk");
                    // The preference "snhpk" is expected to hold a JSON array of objects with the
                    // fields ki, kp, kn, kt and ke. A null or blank value loads nothing but still
                    // marks the store as loaded.
                    if (cached != null && !TextUtils.isEmpty(cached.trim())) {
                        JSONArray array = new JSONArray(cached.trim());
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                if (item != null) {
                                    StatRecord entry;
                                    try {
                                        String id = item.getString("ki");
                                        double value = item.getDouble("kp");
                                        int count = item.getInt("kn");
                                        long timestamp = item.getLong("kt");
                                        long expiry = item.getLong("ke");
                                        // An item becomes a StatRecord only when ki is non-empty,
                                        // kp ≥ 0, kn ≥ 0, and both kt and ke are above 0. For
                                        // example, {"ki":"a","kp":0.5,"kn":0,"kt":0,"ke":5} is
                                        // skipped because kt is 0. A bad or missing field drops
                                        // only that item.
                                        if (!TextUtils.isEmpty(id) && value >= 0.0 && count >= 0 && timestamp > 0L && expiry > 0L) {
                                            entry = new StatRecord();
                                            entry.key = id;
                                            entry.percent = value;
                                            entry.count = count;
                                            entry.startTime = timestamp;
                                            entry.endTime = expiry;
                                        } else {
                                            entry = null;
                                        }
                                    } catch (Exception e) {
                                        entry = null;
                                    }
                                    if (entry != null) {
                                        // Entries are keyed by ki, so a later item with the same
                                        // key replaces an earlier one.
                                        store.entries.put(entry.key, entry);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only failures outside the per-item try reach this point, such as an
                    // unparsable array or a non-object element. In that case the stored value is
                    // deleted, and any entries already put stay in the map.
                    PrefsStore.remove(storeContext, "snhpk");
                }
                // loaded is set even after a failure, so the same bad data is not parsed again in
                // this process.
                store.loaded = true;
            }
        }
    }

    public static void initHiAd(Context context, String appId) {
        try {
            // Only the HiAd instance is obtained, from the application context. There is no
            // enabled flag, so every call repeats it, and errors are swallowed.
            HiAd.getInstance(context.getApplicationContext());
        } catch (Throwable ignored) {
        }
    }

    public static void initKuaishou(Context context, String appId, String appName) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                // There is no state flag for this network, so each call with a non-empty appId
                // calls KsAdSDK.init again.
                SdkConfig.Builder builder = new SdkConfig.Builder()
                        .appId(appId)
                        .appName(appName)
                        .debug(false);
                try {
                    // 控制权限
                    if (AdInteractionUtils.isPrivacyControlEnabled()) {
                        builder.customController(new KsDeviceController());
                    }
                } catch (Throwable ignored) {
                }
                KsAdSDK.init(context.getApplicationContext(), builder.build());
            }
        } catch (Throwable ignored) {
        }
    }

    public static void initIqiyi(Context context, String appId, String appName) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!IqiyiState.enabled) {
                    QySdkConfig.Builder builder = QySdkConfig.newAdConfig()
                            .appId(appId)
                            .appName(appName);
                    try {
                        // 控制权限
                        if (AdInteractionUtils.isPrivacyControlEnabled()) {
                            builder.qyCustomMade(new IqiyiController());
                        }
                    } catch (Throwable ignored) {
                    }
                    // Client info is set on the ad client that the SDK returns after init.
                    // IqiyiState.enabled is set only once both calls complete without throwing.
                    QySdk.init(context.getApplicationContext(), builder.build());
                    QySdk.getAdClient().setClientInfo(QyClientInfo.newQyAdsClientInfo().build());

                    IqiyiState.enabled = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void enableWebViewDataSuffix(Context context) {
        try {
            // WebView.setDataDirectorySuffix exists from API 28. The suffix is applied only when
            // the current process name differs from the package name. For package "com.x" and
            // process "com.x:ads", the suffix is "com.x:ads", and the main process keeps the
            // default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!dataDirectorySet) {
                    String currentProcessName = AdInteractionUtils.getProcessName(context);
                    String packageName = null;
                    try {
                        packageName = context.getPackageName();
                    } catch (Exception ignored) {
                    }

                    if (!packageName.equals(currentProcessName)) {
                        WebView.setDataDirectorySuffix(currentProcessName);
                    }
                    // The flag is also set in the main process, so the process-name lookup happens
                    // once.
                    dataDirectorySet = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static String getUserAgent(Context context) {
        try {
            // The result is cached in AppExecutors.userAgent. The suffix is set first so that it
            // is already in place when WebSettings loads WebView, and the cache is checked again
            // in case that call or another thread filled it.
            if (TextUtils.isEmpty(AppExecutors.userAgent)) {
                enableWebViewDataSuffix(context);
                if (TextUtils.isEmpty(AppExecutors.userAgent)) {
                    String ua = null;
                    // WebSettings.getDefaultUserAgent exists from API 17. Older versions fall back
                    // to the http_agent system property.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ua = WebSettings.getDefaultUserAgent(context);
                    } else {
                        ua = System.getProperty("http_agent");
                    }
                    // The value is stored only if the cache is still null and the value is
                    // non-empty. The fetched string is returned even when it is not stored. When
                    // an exception occurs, the cached value, possibly null, is returned instead.
                    if (AppExecutors.userAgent == null && !TextUtils.isEmpty(ua)) {
                        AppExecutors.userAgent = ua;
                    }
                    return ua;
                }
            }
        } catch (Exception ignored) {
        }
        return AppExecutors.userAgent;
    }

    public static void initGdt(Context context, String appId) {
        if (!GdtState.enabled) {
            try {
                // 控制权限
                if (AdInteractionUtils.isPrivacyControlEnabled()) {
                    // The device-id and Android-id permissions are set before either init path
                    // below, so the SDK starts with them.
                    GlobalSetting.setAgreeReadDeviceId(AdInteractionUtils.canReadDeviceId());
                    GlobalSetting.setAgreeReadAndroidId(AdInteractionUtils.canReadAndroidId());
                }
            } catch (Throwable ignored) {
            }
            // First tries the static GDTAdSdk.init(Context, String). If that class or method is
            // absent or the call throws, it falls back to
            // GDTADManager.getInstance().initWith(...). GdtState.enabled is set only when one of
            // the two paths succeeds.
            try {
                final String gdtClassName = "com.qq.e.comm.managers.GDTAdSdk";
                Class<?> gdtClass = Class.forName(gdtClassName);
                Method method = gdtClass.getDeclaredMethod("init", Context.class, String.class);
                method.invoke(null, context.getApplicationContext(), appId);
                GdtState.enabled = true;
            } catch (Exception e1) {
                try {
                    final String gdtClassName = "com.qq.e.comm.managers.GDTADManager";
                    Class<?> gdtClass = Class.forName(gdtClassName);
                    Method getInstance = gdtClass.getDeclaredMethod("getInstance");
                    Object gdtObj = getInstance.invoke(null);
                    Method initWith = gdtClass.getMethod("initWith", Context.class, String.class);
                    initWith.invoke(gdtObj, context.getApplicationContext(), appId);
                    GdtState.enabled = true;
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static void initTikTok(Context context, String appId, String appName) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (!TikTokState.enabled) {
                    TTAdConfig.Builder builder = new TTAdConfig.Builder()
                            .appId(appId)
                            .supportMultiProcess(true)
                            .useTextureView(true)
                            .appName(appName);
                    try {
                        // Before version 29145, the download networks follow the same
                        // sSecondaryConfirm rule as initGroMore: {4} when confirmation is off,
                        // null when it is on. From 29145 on, GlobalConfig.networkTypes is passed
                        // unchanged. TikTokState.enabled is not set here.
                        if (FusionAdSDK.getSdkVersion() < 29145) {
                            int[] directDownloadNetworks = null;
                            boolean secondaryConfirm = false;
                            try {
                                if (FusionAdSDK.getSdkVersion() >= 29107) {
                                    secondaryConfirm = FusionNative.sSecondaryConfirm;
                                }
                            } catch (Throwable ignored) {
                            }
                            if (!secondaryConfirm) {
                                directDownloadNetworks = new int[]{4};
                            }
                            builder.directDownloadNetworkType(directDownloadNetworks);
                        } else {
                            builder.directDownloadNetworkType(GlobalConfig.networkTypes);
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        // 控制权限
                        if (AdInteractionUtils.isPrivacyControlEnabled()) {
                            builder.customController(new TikTokController());
                        }
                    } catch (Throwable ignored) {
                    }
                    TTAdSdk.init(context.getApplicationContext(),
                            builder.build(),
                            new TikTokInitListener());
                }
            }
        } catch (Throwable ignored) {
        }
    }


    public static void initFusion(Application application, String appId, String appName, IFusionAdSDKListener callback) {
        try {
            // A null application or an empty appId reports onSdkInitFail and returns without
            // touching any state.
            if (application == null || TextUtils.isEmpty(appId)) {
                try {
                    if (callback != null) {
                        callback.onSdkInitFail();
                    }
                } catch (Throwable ignored) {
                }
                return;
            }

            if (sdkInitialized.get()) {
                return;
            }

            System.currentTimeMillis();

            Context appContext = application.getApplicationContext();
            // GlobalConfig.prepare runs before anything else reads GlobalConfig.
            GlobalConfig.prepare(appContext);
            try {
                // The native layer is initialized only if it has no context yet. The executors'
                // context and the process helper are set up once, under AppExecutors.enabled.
                if (FusionNative.getContext() == null && appContext != null) {
                    FusionNative.init(appContext);
                }
                if (!AppExecutors.enabled && appContext != null) {
                    if (!AppExecutors.enabled) {
                        AppExecutors.appContext = appContext.getApplicationContext();
                        ProcessHelper.setContext(AppExecutors.appContext);
                        AppExecutors.enabled = true;
                    }
                }
            } catch (Exception ex) {
            }
            // appId is already known to be non-empty here and is stored trimmed. An empty appName
            // keeps whatever GlobalConfig.appName already held.
            if (!TextUtils.isEmpty(appId)) {
                GlobalConfig.appId = appId.trim();
            }
            if (!TextUtils.isEmpty(appName)) {
                GlobalConfig.appName = appName.trim();
            }
            // The CrashReporter is created lazily, with a check inside a lock on the class, so
            // concurrent first calls build only one instance.
            if (CrashReporter.instance == null) {
                synchronized (CrashReporter.class) {
                    if (CrashReporter.instance == null) {
                        CrashReporter.instance = new CrashReporter();
                    }
                }
            }
            CrashReporter crashReporter = CrashReporter.instance;
            try {
                crashReporter.context = application.getApplicationContext();
                // The existing default handler is saved in crashReporter.defaultHandler before the
                // reporter replaces it.
                crashReporter.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(crashReporter);
            } catch (Exception ignored) {
            }
            // The WebView suffix is set here, before the trackers, the activity callbacks and the
            // background InitTask are started.
            enableWebViewDataSuffix(application.getApplicationContext());
            setupTrackers(application);
            ActivityTracker activityTracker = ActivityTracker.getInstance();
            // The new listener is stored on the ActivityTracker and registered with the
            // application in one step.
            application.registerActivityLifecycleCallbacks(activityTracker.callbacks = new ActivityLifecycleListener());
            // InitTask runs on the pool asynchronously. Success is reported below without waiting
            // for it to finish.
            ThreadPools.getExecutor().execute(new InitTask());
            // Set only after every step above completes without an exception. An exception leaves
            // it false, and a later call runs the whole sequence again.
            sdkInitialized.set(true);
            System.currentTimeMillis();

            // This call is inside the outer try. If onSdkInitSuccess throws, the catch below also
            // calls onSdkInitFail on the same callback.
            if (callback != null) {
                callback.onSdkInitSuccess();
            }
        } catch (Exception ex) {
            try {
                if (callback != null) {
                    callback.onSdkInitFail();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void setupTrackers(Application application) {
        try {
            // The body runs once per process, guarded by TrackerState.enabled, with
            // TrackerState.setup first. The AdUtils delegate is installed only if none has been
            // set yet.
            if (!TrackerState.enabled) {
                TrackerState.setup();
                if (!AdUtils.delegateSet) {
                    AdUtils.delegateSet = true;
                    AdUtils.delegate = new AdUtilsDelegate();
                }
                // The tracker SDK is started in its own try, so a failure there does not stop the
                // AdUtils configuration below.
                try {
                    TrackerSdk.init(application);
                    TrackerSdk.setListener(application.getApplicationContext(), new TrackerListener());
                } catch (Throwable ignored) {
                }
                try {
                    TrackerConfig trackerConfig = new TrackerConfig();
                    // The same TrackerConfig is prepared and then installed, in that order.
                    AdUtils.prepare(trackerConfig, application);
                    AdUtils.install(trackerConfig, application);
                } catch (Exception ex) {
                }
                // The flag is set even when the inner steps failed with caught exceptions, so they
                // are not retried. An Error escaping the inner catch (Exception) skips this line.
                TrackerState.enabled = true;
            }
        } catch (Throwable ignored) {
        }
    }
}
