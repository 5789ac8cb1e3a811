/*
 * Loads a TTAdSdk splash ad for the slot and passes its callbacks to the SplashListener, whichever
 * API delivered it. loadAd builds one AdSlot sized from the slot's image size and tries the CSJ
 * loader first; SplashLoadListener is used only if that call throws. On either path the ad is
 * stored, its interaction listener and a download listener are attached, its splash view (when
 * present) is copied into adView, and then onAdLoaded is reported. The interaction listeners turn
 * show, click, skip, close and time-over into listener events. Errors on either path are reported
 * as ad type 3.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash ad through TTAdSdk with two load paths: the CSJ listener API, and the older splash
 * listener used when the CSJ call throws. usingCsj decides which ad getAdObject returns.
 */
public class ToutiaoSplashAd extends AbstractSplashAd {
    public TTSplashAd splashAd;
    public CSJSplashAd csjSplashAd;
    public boolean usingCsj = false;

    public ToutiaoSplashAd(Activity activity, AdSlotInfo slot, AdContainer config, SplashListener listener) {
        super(activity, slot, config, listener);
    }

    @Override
    public int getInteractionType() {
        // TikTokState.fromAd receives whichever ad usingCsj selects; before any load that ad is
        // null.
        return TikTokState.fromAd(getAdObject());
    }

    @Override
    public Object getAdObject() {
        return usingCsj ? csjSplashAd : splashAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initTikTok(context, slot.appId, slot.appSecret);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        int width = slot.imageWidth;
        int height = slot.imageHeight;
        // The same width and height serve as both the accepted image size and the express view
        // size; a 1080x1920 slot requests both at that size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slot.codeId).setSupportDeepLink(true).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(width, height).build();
        // fall back to the legacy splash listener when the CSJ variant is not available
        try {
            adNative.loadSplashAd(adSlot, new CsjSplashLoadListener(), (int) slot.timeout);
            // usingCsj is set only after loadSplashAd returns normally, so a throw leaves it false
            // and getAdObject falls back to splashAd.
            usingCsj = true;
        } catch (Throwable e) {
            e.printStackTrace();
            // The fallback call is not guarded, so if it also throws, the exception leaves loadAd.
            adNative.loadSplashAd(adSlot, new SplashLoadListener(), (int) slot.timeout);
        }
    }

    @Override
    public int getAdType() {
        return 3;
    }

    public class SplashLoadListener implements TTAdNative.SplashAdListener {
        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onError(3, code, message);
            }
        }

        @Override
        public void onTimeout() {
            if (listener != null) {
                // On the legacy path, a timeout is reported with the fixed code -1005001001 and
                // the message "timeout".
                listener.onError(3, -1005001001, "timeout");
            }

        }

        /**
         * The ad is stored and its listeners attached before notifying, so getAdObject and adView
         * are ready when onAdLoaded runs.
         */
        public void onSplashAdLoad(TTSplashAd ad) {
            splashAd = ad;
            splashAd.setSplashInteractionListener(new SplashInteractionListener());
            splashAd.setDownloadListener(new SplashDownloadListener());
            // If the SDK returns no splash view, adView keeps its earlier value.
            View splashView = splashAd != null ? splashAd.getSplashView() : null;
            if (splashView != null) {
                adView = splashView;
            }
            if (listener != null) {
                listener.onAdLoaded(ToutiaoSplashAd.this);
            }
        }
    }

    public class CsjSplashLoadListener implements TTAdNative.CSJSplashAdListener {
        /**
         * A CSJ load success reports nothing; onAdLoaded waits for render success, and a render
         * failure is reported as an error instead.
         */
        public void onSplashLoadSuccess() {
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            if (listener != null) {
                listener.onError(3, error.getCode(), error.getMsg());
            }
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            if (listener != null) {
                listener.onError(3, error.getCode(), error.getMsg());
            }
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            // The CSJ ad becomes available only at render success; usingCsj is already true by
            // then, so getAdObject returns this ad.
            csjSplashAd = ad;
            // Listeners are attached before onAdLoaded, so show, click and close events from this
            // ad are routed from the start.
            csjSplashAd.setSplashAdListener(new CsjSplashInteractionListener());
            csjSplashAd.setDownloadListener(new SplashDownloadListener());
            View splashView = csjSplashAd != null ? csjSplashAd.getSplashView() : null;
            if (splashView != null) {
                adView = splashView;
            }
            if (listener != null) {
                listener.onAdLoaded(ToutiaoSplashAd.this);
            }
        }
    }

    public class CsjSplashInteractionListener implements CSJSplashAd.SplashAdListener {
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            if (listener != null) {
                // Every CSJ close, whatever its closeType, is reported as onAdDismiss.
                listener.onAdDismiss();
            }
        }
    }

    public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
        public void onAdClicked(View view, int i) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        public void onAdShow(View view, int i) {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        /**
         * A separate skip event exists only on the legacy path; the CSJ path reports closing as a
         * dismiss instead.
         */
        public void onAdSkip() {
            if (listener != null) {
                listener.onAdSkip();
            }
        }

        public void onAdTimeOver() {
            if (listener != null) {
                // On the legacy path, the splash running out of time counts as a dismiss.
                listener.onAdDismiss();
            }
        }
    }

    /**
     * Shared by both load paths; only the finished and installed events are forwarded to
     * downloadListener, and the others are ignored.
     */
    public class SplashDownloadListener implements TTAppDownloadListener {
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onDownloadFinished(totalBytes, fileName, appName);
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onInstalled(fileName, appName);
            }
        }
    }
}
