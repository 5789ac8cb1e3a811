/*
 * Static loaders, one per ad format, each build an AdCode, start the matching FusionAdSDK request
 * and relay its callbacks to one CommonListener. A loaded ad reaches onAdLoad wrapped in that
 * format's CommonAd class. Clicks, shows, closes and errors pass straight through, with the SDK's
 * code, extCode and message unchanged. How the caller then displays the ad depends on the wrapper:
 * showAd(container) for splash, show(activity) for interstitial and reward, getView for native
 * express, and nothing for banners, whose container is given at load time.
 */
package com.alledex.adlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alledex.adlibrary.mAd.BannerUad;
import com.alledex.adlibrary.mAd.InterstitialUad;
import com.alledex.adlibrary.mAd.NativeExpressUad;
import com.alledex.adlibrary.mAd.RewardUad;
import com.alledex.adlibrary.mAd.SplashUad;
import com.alledex.adlibrary.mListener.CommonListener;
import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.ads.banner.BannerAd;
import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAdListener;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAdListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

public class AdFactory {
    /**
     * Asks for a 320 by 50 image. The container goes to the SDK here, as BannerUad's show methods
     * don't place the ad anywhere.
     */
    public static void loadBannerAd(@NonNull Activity activity, @NonNull ViewGroup bannerContainer, @NonNull CommonListener listener) {
        AdCode adCode = new AdCode.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setImgAcceptedSize(320, 50)
                .build();
        // Each call creates its own anonymous listener that captures the given CommonListener, so
        // callbacks from one load never reach another load's listener.
        FusionAdSDK.loadBannerAd(activity, adCode, bannerContainer, new BannerAdListener() {
            @Override
            public void onBannerAdLoad(BannerAd ad) {
                listener.onAdLoad(new BannerUad(ad));
            }

            @Override
            public void onAdClicked(View view) {
                // The clicked View is dropped, since onAdClicked in CommonListener takes no
                // arguments.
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
            public void onError(int code, int extCode, String msg) {
                listener.onError(code, extCode, msg);
            }
        });
    }


    /**
     * Asks for a 320 by 160 image. The SDK's load callback never calls onAdLoad itself: the
     * listener hears either onAdLoad from onRenderSuccess or onError from onRenderFail.
     */
    public static void loadNativeExpressAd(@NonNull Activity activity, @NonNull CommonListener listener) {
        AdCode adCode = new AdCode.Builder()
                .setCodeId("YOUR_NATIVE_CODE_ID")
                .setImgAcceptedSize(320, 160)
                .build();

        FusionAdSDK.loadNativeExpressAd(activity, adCode, new NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<NativeExpressAd> ads) {
                // Only the first ad in the list is used. A null or empty list, or a null first
                // entry, ends here, and the listener gets no callback.
                if (null == ads || ads.isEmpty() || null == ads.get(0)) {
                    return;
                }
                // the ad is handed to the listener once rendering succeeds
                ads.get(0).render();
            }

            @Override
            public void onAdClicked(NativeExpressAd ad, View view) {
                // The NativeExpressAd argument is dropped here and in onAdShow and onAdClosed, so
                // the listener cannot tell which ad an event is about.
                listener.onAdClicked();
            }

            @Override
            public void onAdShow(NativeExpressAd ad) {
                listener.onAdShow();
            }

            @Override
            public void onAdClosed(NativeExpressAd ad) {
                listener.onAdClosed();

            }

            @Override
            public void onError(int code, int extCode, String msg) {
                listener.onError(code, extCode, msg);

            }

            @Override
            public void onRenderSuccess(NativeExpressAd ad) {
                // The wrapper exposes the rendered view through getView, which the caller adds to
                // its own layout.
                listener.onAdLoad(new NativeExpressUad(ad));
            }

            // A render failure reaches the listener as an error, as no ad will be loaded.
            @Override
            public void onRenderFail(NativeExpressAd ad) {
                // Both codes are -1 and the message is fixed, so this error carries no SDK detail.
                listener.onError(-1, -1, "render fail");
            }
        });
    }


    /**
     * The SplashUad from this load is shown by passing a container to its showAd.
     */
    public static void loadSplashAd(@NonNull Activity activity, @NonNull CommonListener listener) {
        AdCode adCode = new AdCode.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .build();
        FusionAdSDK.loadSplashAd2(activity, adCode, new SplashAd2Listener() {
            @Override
            public void onSplashAdLoad(SplashAd2 splashAd) {
                listener.onAdLoad(new SplashUad(splashAd));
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
            public void onError(int code, int extCode, String msg) {
                listener.onError(code, extCode, msg);
            }
        });
    }


    /**
     * The InterstitialUad is shown with show(activity); its showAd does nothing.
     */
    public static void loadInterstitialAd(@NonNull Activity activity, @NonNull CommonListener listener) {
        AdCode adCode = new AdCode.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
                .build();
        FusionAdSDK.loadInterstitialAd(activity, adCode, new InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoad(InterstitialAd interstitialAd) {
                // Only the load event creates a wrapper and the later events carry no ad, so the
                // caller keeps the wrapper from onAdLoad in order to show and destroy it.
                listener.onAdLoad(new InterstitialUad(interstitialAd));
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
            public void onAdClicked() {
                listener.onAdClicked();

            }

            @Override
            public void onError(int code, int extCode, String msg) {
                listener.onError(code, extCode, msg);
            }
        });
    }


    /**
     * The RewardUad passed to onAdLoad is shown through show(activity).
     */
    public static void loadRewardAd(@NonNull Activity activity, @NonNull CommonListener listener) {
        // No image size is set for reward, splash or interstitial requests, unlike banner and
        // native express.
        AdCode adCode = new AdCode.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .build();
        FusionAdSDK.loadRewardVideoAd(activity, adCode, new RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(RewardVideoAd rewardVideoAd) {
                // RewardUad has no constructor taking the ad, so the field is filled before
                // onAdLoad, where the listener may call show right away.
                RewardUad ad = new RewardUad();
                ad.rewardVideoAd = rewardVideoAd;
                listener.onAdLoad(ad);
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
            public void onError(int code, int extCode, String msg) {
                listener.onError(code, extCode, msg);
            }
        });
    }

}
