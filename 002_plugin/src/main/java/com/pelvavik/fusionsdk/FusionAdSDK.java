package com.pelvavik.fusionsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAdListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.plugin.AdSdkInitializer;

/**
 * Entry point of the fusion ad SDK. The ad sources live in the plug-in (com.pelvavik.plugin), which
 * is not joined to these loaders yet, so every load ends as a no fill: the listener's onError runs
 * later on the main thread, as a real no-fill answer would.
 */
public class FusionAdSDK {
    /** The SDK's version code; the plug-in takes its current paths from 29145 on. */
    public static final int SDK_VERSION = 29145;

    /** The host's init listener, told when the config fetch that init starts fails. */
    public static IFusionAdSDKListener initListener;

    public static int getSdkVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK from the host's Application (the plug-in's initFusion). */
    public static void init(Application application, String appId, String appName, IFusionAdSDKListener listener) {
        initListener = listener;
        AdSdkInitializer.initFusion(application, appId, appName, listener);
    }

    public static void loadBannerAd(Activity activity, AdCode adCode, ViewGroup container, BannerAdListener listener) {
        noFill(adCode, listener);
    }

    public static void loadNativeExpressAd(Activity activity, AdCode adCode, NativeExpressAdListener listener) {
        noFill(adCode, listener);
    }

    public static void loadSplashAd2(Activity activity, AdCode adCode, SplashAd2Listener listener) {
        noFill(adCode, listener);
    }

    public static void loadInterstitialAd(Activity activity, AdCode adCode, InterstitialAdListener listener) {
        noFill(adCode, listener);
    }

    private static void noFill(AdCode adCode, CommonListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(0, -1, "no ad match: " + adCode.getCodeId()));
    }
}
