/*
 * Public entry point of the fusion ad SDK. init keeps the host's listener and starts the plug-in.
 * Each load method builds a single plug-in loader and wraps the app's listener in an adapter that
 * renames and forwards the plug-in's callbacks, then starts the load with the code id. Banner
 * loads also put the ad view into the given container. Splash loads hand the app a SplashAd2 that
 * shows later, and native express loads number their requests with a static counter.
 */
package com.pelvavik.fusionsdk;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;
import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAdListener;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAdListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.ads.splash.SplashAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.plugin.RewardVideoLoader;
import com.pelvavik.plugin.FullScreenAdLoader;
import com.pelvavik.plugin.NativeExpressAdLoader;
import com.pelvavik.plugin.AdInstance;
import com.pelvavik.plugin.AdInstanceListener;
import com.pelvavik.plugin.AdSdkInitializer;
import com.pelvavik.plugin.BannerAdLoader;
import com.pelvavik.plugin.ContainerAd;
import com.pelvavik.plugin.FullScreenAdListener;
import com.pelvavik.plugin.RewardVideoListener;
import com.pelvavik.plugin.SplashAdImpl;

import java.util.List;

/**
 * Entry point of the fusion ad SDK. The ad sources live in the plug-in (com.pelvavik.plugin): each
 * load runs its loaders for the code id.
 */
public class FusionAdSDK {
    /** The SDK's version code; the plug-in takes its current paths from 29145 on. */
    public static final int SDK_VERSION = 29145;

    /** The host's init listener, told when the config fetch that init starts fails. */
    public static IFusionAdSDKListener initListener;

    /**
     * Returns the constant, so it matches whatever SDK_VERSION is set to.
     */
    public static int getSdkVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK from the host's Application (the plug-in's initFusion). */
    public static void init(Application application, String appId, String appName, IFusionAdSDKListener listener) {
        // Assigned before the plug-in starts, so anything reading initListener during or after
        // initFusion sees this listener; a second init replaces it.
        initListener = listener;
        AdSdkInitializer.initFusion(application, appId, appName, listener);
    }

    /** Native express requests so far; each load is one request. */
    private static int nativeRequests;

    /** Loads the code id's banner (BannerAdLoader) and puts its view into the container. */
    public static void loadBannerAd(Activity activity, AdCode adCode, ViewGroup container, BannerAdListener listener) {
        // The adapter places the view and then forwards every banner callback unchanged.
        new BannerAdLoader(activity, new BannerAdListener() {
            @Override
            public void onBannerAdLoad(BannerAd ad) {
                View view = ad.getView();
                // A null view leaves the container as it was, but the app is still told the ad
                // loaded.
                if (view != null) {
                    // Cleared first so a new banner replaces the previous one instead of stacking
                    // beside it.
                    container.removeAllViews();
                    container.addView(view);
                }
                // Called after the view is attached, so the app's listener finds the banner
                // already in the container.
                listener.onBannerAdLoad(ad);
            }

            @Override
            public void onAdClicked(View view) {
                listener.onAdClicked(view);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onError(int adType, int code, String message) {
                listener.onError(adType, code, message);
            }
        }).loadAd(adCode);
    }

    /**
     * Loads the code id's native express ads through the plug-in's pool (NativeExpressAdLoader). The plug-in
     * reports a render failure or timeout as onAdLoaded: the app hears it as onRenderFail.
     */
    public static void loadNativeExpressAd(Activity activity, AdCode adCode, NativeExpressAdListener listener) {
        // Pre-increment numbers the requests 1, 2, 3, and so on across all calls, since the
        // counter is static.
        new NativeExpressAdLoader(activity, 1, new AdInstanceListener() {
            @Override
            public void onAdsLoaded(AdInstance adInstance, List<NativeExpressAd> ads) {
                // The list goes to the app as the plug-in gave it.
                listener.onNativeExpressAdLoad(ads);
            }

            @Override
            public void onAdRendered(NativeExpressAd ad) {
                listener.onRenderSuccess(ad);
            }

            @Override
            public void onAdLoaded(NativeExpressAd ad) {
                listener.onRenderFail(ad);
            }

            @Override
            public void onAdExposed(NativeExpressAd ad) {
                listener.onAdShow(ad);
            }

            @Override
            public void onAdClicked(NativeExpressAd ad, View clickedView) {
                listener.onAdClicked(ad, clickedView);
            }

            @Override
            public void onAdClosed(NativeExpressAd ad) {
                listener.onAdClosed(ad);
            }

            @Override
            public void onError(int adType, int code, String message) {
                listener.onError(adType, code, message);
            }
        }, ++nativeRequests).loadAd(adCode);
    }

    /**
     * Loads the code id's splash through the plug-in (SplashAdImpl, with no container yet); the
     * SplashAd2 the listener gets shows it in the container the host gives later.
     */
    public static void loadSplashAd2(Activity activity, AdCode adCode, SplashAd2Listener listener) {
        // A one-element array lets the SplashAd2 built inside the listener reach the loader, which
        // is only assigned after the constructor taking that listener returns.
        SplashAdImpl[] loader = new SplashAdImpl[1];
        loader[0] = new SplashAdImpl(activity, null, new SplashAdListener() {
            @Override
            public void onSplashAdLoad(SplashAd splashAd) {
                listener.onSplashAdLoad(new SplashAd2() {
                    @Override
                    public void showAd(ViewGroup container) {
                        // The plug-in's splash ad must be a ContainerAd here, or showAd throws a
                        // ClassCastException.
                        loader[0].showAd((ContainerAd) splashAd, container);
                    }

                    @Override
                    public void destroy() {
                        // Destroy goes straight to the network's splash ad, not through the
                        // loader.
                        splashAd.destroy();
                    }
                });
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onError(int adType, int code, String msg) {
                listener.onError(adType, code, msg);
            }
        });
        // load runs only after loader[0] is assigned, so even a synchronous onSplashAdLoad
        // followed by showAd finds the loader set.
        loader[0].load(adCode.getCodeId());
    }

    /** Loads the code id's interstitial (or full-screen) ad through the plug-in's FullScreenAdLoader. */
    public static void loadInterstitialAd(Activity activity, AdCode adCode, InterstitialAdListener listener) {
        // Each callback keeps its meaning; only the loaded-ad callback is renamed to
        // onInterstitialAdLoad.
        new FullScreenAdLoader(activity, new FullScreenAdListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                listener.onInterstitialAdLoad(ad);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onError(int adType, int code, String msg) {
                listener.onError(adType, code, msg);
            }
        }, 3).load(adCode.getCodeId());
    }

    /** Loads the code id's reward video through the plug-in's RewardVideoLoader. */
    public static void loadRewardVideoAd(Activity activity, AdCode adCode, RewardVideoAdListener listener) {
        // Five of the plug-in's reward events have no match in RewardVideoAdListener; the empty
        // bodies below drop them.
        new RewardVideoLoader(activity, new RewardVideoListener() {
            @Override
            public void onAdLoaded(RewardVideoAd ad) {
                listener.onRewardVideoAdLoad(ad);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onError(int adType, int code, String msg) {
                listener.onError(adType, code, msg);
            }

            @Override
            public void onAdLoadFailed() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onVideoError(int adType, int errorCode, String errorMsg) {
                // Playback errors reach the app through the same onError as load errors, so the
                // app cannot tell the two apart by callback.
                listener.onError(adType, errorCode, errorMsg);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVideoCached() {
            }
        }, 4).load(adCode.getCodeId());
    }
}
