/*
 * Wraps a GroMore interstitial as a full-screen adapter. loadAd initialises GroMore with the
 * slot's appId and appKey and creates the interstitial for the slot's codeId on the current
 * activity. It registers an InterstitialListener, then loads with a slot that carries the image
 * size and the mute setting. InterstitialLoadCallback reports the load result, and
 * InterstitialListener reports show, click, close and show failure. showAd and destroy act only
 * once loadAd has created the interstitial; isValid falls back to the base class until then.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Interstitial adapter over the GroMore mediation SDK. interstitialAd stays null until loadAd
 * runs.
 */
public class GroMoreInterstitialAd extends FullScreenAdAdapter {
    /**
     * Each loadAd call assigns a new SDK object here.
     */
    public GMInterstitialAd interstitialAd;

    public GroMoreInterstitialAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener fullScreenAdListener) {
        super(activity, adSlot, fullScreenAdListener);
    }

    @Override
    public void destroy() {
        // The field is read once into a local, so the null check and the call use the same object.
        GMInterstitialAd gMInterstitialAd = this.interstitialAd;
        if (gMInterstitialAd != null) {
            gMInterstitialAd.destroy();
        }
    }

    @Override
    public boolean isValid() {
        GMInterstitialAd gMInterstitialAd = this.interstitialAd;
        // Before loadAd, validity comes from the base class. Afterwards it follows the SDK's
        // isReady.
        return gMInterstitialAd != null ? gMInterstitialAd.isReady() : super.isValid();
    }

    @Override
    public Object getAdObject() {
        return this.interstitialAd;
    }

    @Override
    public void loadAd() {
        Context context;
        // Only the read of context is done under this object's lock; the rest of loadAd runs
        // unlocked.
        synchronized (this) {
            context = this.context;
        }
        AdSlotInfo slot = this.adSlot;
        // The SDK must be initialised before the interstitial object is created.
        AdSdkInitializer.initGroMore(context, slot.appId, slot.appKey);
        // The interstitial is built on getActivity(), not on the context read above, and uses the
        // slot's codeId as its ad unit.
        this.interstitialAd = new GMInterstitialAd(getActivity(), this.adSlot.codeId);
        GMAdSlotInterstitial interstitialSlot = new GMAdSlotInterstitial.Builder().setImageAdSize(this.adSlot.imageWidth, this.adSlot.imageHeight).setMuted(this.adSlot.muted).build();
        // The listener is set before loading, so show, click and close events are wired before any
        // load result.
        this.interstitialAd.setAdInterstitialListener(new InterstitialListener());
        this.interstitialAd.loadAd(interstitialSlot, new InterstitialLoadCallback());
    }

    @Override
    public void showAd(Activity activity) {
        GMInterstitialAd gMInterstitialAd = this.interstitialAd;
        // Before loadAd, showing does nothing and tells the listener nothing.
        if (gMInterstitialAd != null) {
            gMInterstitialAd.showAd(activity);
        }
    }

    @Override
    public double getEcpm() {
        // Precondition: loadAd has run, because interstitialAd is used here without a null check.
        GMAdEcpmInfo showEcpm = this.interstitialAd.getShowEcpm();
        if (showEcpm != null) {
            // The pre-ecpm string is trimmed and parsed, so " 35.5 " gives 35.5; a null info or a
            // blank string gives 0.0.
            String preEcpm = showEcpm.getPreEcpm();
            if (preEcpm != null && !TextUtils.isEmpty(preEcpm.trim())) {
                return Double.parseDouble(preEcpm.trim());
            }
        }
        return 0.0d;
    }

    @Override
    public int getAdType() {
        // The same 18 is reported as the type in every onError call.
        return 18;
    }

    /**
     * Forwards click, close, show and show-failure to the listener. Left-application and opened
     * events are dropped.
     */
    public class InterstitialListener implements GMInterstitialAdListener {
        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onInterstitialAdClick() {
            // Each forwarding callback checks the listener for null, so events are dropped when no
            // listener is set.
            if (GroMoreInterstitialAd.this.listener != null) {
                GroMoreInterstitialAd.this.listener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialClosed() {
            if (GroMoreInterstitialAd.this.listener != null) {
                GroMoreInterstitialAd.this.listener.onAdClosed();
            }
        }

        @Override
        public void onInterstitialShow() {
            if (GroMoreInterstitialAd.this.listener != null) {
                GroMoreInterstitialAd.this.listener.onAdShow();
            }
        }

        @Override
        public void onInterstitialShowFail(@NonNull AdError adError) {
            if (GroMoreInterstitialAd.this.listener != null) {
                // A show failure reaches the listener through onError with type 18, the same path
                // a load failure takes.
                GroMoreInterstitialAd.this.listener.onError(18, adError.code, adError.message);
            }
        }
    }

    /**
     * A successful load passes this adapter itself to the listener.
     */
    public class InterstitialLoadCallback implements GMInterstitialAdLoadCallback {
        @Override
        public void onInterstitialLoad() {
            if (GroMoreInterstitialAd.this.listener != null) {
                // The listener receives this adapter itself, whose isValid and getEcpm then read
                // the loaded interstitial.
                GroMoreInterstitialAd.this.listener.onAdLoaded(GroMoreInterstitialAd.this);
            }
        }

        @Override
        public void onInterstitialLoadFail(@NonNull AdError adError) {
            if (GroMoreInterstitialAd.this.listener != null) {
                GroMoreInterstitialAd.this.listener.onError(18, adError.code, adError.message);
            }
        }
    }
}
