/*
 * Wraps the network's interstitial ad behind the FullScreenAdAdapter interface. loadAd initializes
 * the SDK, builds a fresh ad with a listener and starts loading. The inner listener forwards each
 * SDK event to the FullScreenAdListener, and showAd displays the ad on the given activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.InterstitialAd;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

// 华为平台插屏广告实现。
public class InterstitialAdImpl extends FullScreenAdAdapter {

    public InterstitialAd interstitialAd;

    public InterstitialAdImpl(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 15;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initHiAd(context, slot.appId);
        // Each load replaces the previous ad object, so showAd always uses the latest one.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(slot.adUnitId);
        interstitialAd.setAdListener(new InterstitialListener());
        interstitialAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // Nothing is shown before loadAd has run, or when no activity is given.
        if (interstitialAd != null && activity != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void destroy() {
    }

    public class InterstitialListener extends InterstitialAdListener {

        public void onAdClosed() {
            FullScreenAdListener listener = InterstitialAdImpl.this.listener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        /**
         * The network's error code is passed through, but the message is always the no-ad-match
         * text, whatever the cause.
         */
        public void onAdFailed(int errorCode) {
            FullScreenAdListener listener = InterstitialAdImpl.this.listener;
            if (listener != null) {
                listener.onError(15, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
            }
        }

        public void onAdOpened() {
            FullScreenAdListener listener = InterstitialAdImpl.this.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }

        public void onAdClicked() {
            FullScreenAdListener listener = InterstitialAdImpl.this.listener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        public void onAdLoaded() {
            FullScreenAdListener listener = InterstitialAdImpl.this.listener;
            if (listener != null) {
                // Passes the outer ad rather than the SDK object, so the caller can later call
                // showAd on it.
                listener.onAdLoaded(InterstitialAdImpl.this);
            }
        }
    }
}
