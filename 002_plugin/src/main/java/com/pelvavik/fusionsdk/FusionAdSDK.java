package com.pelvavik.fusionsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAdListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.model.AdCode;

/**
 * Entry point of the fusion ad SDK. The ad sources live in the plug-in (com.pelvavik.plugin), which
 * is not joined to these loaders yet, so every load ends as a no fill: the listener's onError runs
 * later on the main thread, as a real no-fill answer would.
 */
public class FusionAdSDK {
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
