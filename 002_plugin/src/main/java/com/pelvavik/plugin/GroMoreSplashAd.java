/*
 * Loads and shows a GroMore splash ad. loadAd initialises GroMore with the slot's appId and appKey
 * and creates the splash for placementId on the current activity. It registers
 * SplashInteractionListener, then loads with the image size, timeout and mute setting from the
 * slot; SplashLoadCallback reports success, failure or timeout. show puts the loaded splash into
 * the container from getDetachedContainer. Every event reports type 18 and is dropped when the
 * listener is null.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GroMoreSplashAd extends AbstractSplashAd {

    /**
     * This stays null until loadAd; show and destroy check for that, and getAdObject returns it as
     * is.
     */
    public GMSplashAd splashAd;

    public GroMoreSplashAd(Activity activity, AdSlotInfo slot, AdContainer config, SplashListener listener) {
        super(activity, slot, config, listener);
    }

    @Override
    public boolean show() {
        // Any exception while getting the container or showing is swallowed, and show returns
        // false; show also returns false before loadAd.
        try {
            ViewGroup adContainer = getDetachedContainer();
            if (splashAd != null) {
                splashAd.showAd(adContainer);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void destroy() {
        // The base class is destroyed before the SDK splash.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initGroMore(context, slot.appId, slot.appKey);
        // The splash uses the slot's placementId, whereas GroMoreInterstitialAd uses codeId.
        splashAd = new GMSplashAd(getActivity(), slot.placementId);
        splashAd.setAdSplashListener(new SplashInteractionListener());

        // The cast narrows the slot's timeout to the int the builder takes.
        GMAdSlotSplash splashSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(slot.imageWidth, slot.imageHeight)
                .setTimeOut((int) slot.timeout)
                .setMuted(slot.muted)
                .build();
        splashAd.loadAd(splashSlot, null, new SplashLoadCallback());
    }

    @Override
    public double getEcpm() {
        double ecpm = 0;
        // loadAd must have run, since splashAd is used without a check; a null info or a blank
        // pre-ecpm string leaves 0.
        GMAdEcpmInfo showEcpm = this.splashAd.getShowEcpm();
        if (showEcpm != null) {
            String ecpmStr = showEcpm.getPreEcpm();
            if (ecpmStr != null && !TextUtils.isEmpty(ecpmStr.trim())) {
                ecpm = Double.parseDouble(ecpmStr.trim());
            }
        }

        return ecpm;

    }

    @Override
    public int getAdType() {
        return 18;
    }

    public class SplashInteractionListener implements GMSplashAdListener {
        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdShowFail(@NonNull AdError adError) {
            if (listener != null) {
                listener.onError(18, adError.code, adError.message);
            }
        }


        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdDismiss() {
            if (listener != null) {
                listener.onAdDismiss();
            }
        }

        @Override
        public void onAdSkip() {
            if (listener != null) {
                listener.onAdSkip();
            }
        }
    }

    public class SplashLoadCallback implements GMSplashAdLoadCallback {
        @Override
        public void onAdLoadTimeout() {
            if (listener != null) {
                // A load timeout is reported with the code SDK_REQUEST_TIME_OUT and the fixed
                // message "time out", not with an SDK error object.
                listener.onError(18, AdErrorCode.SDK_REQUEST_TIME_OUT.code, "time out");
            }
        }

        @Override
        public void onSplashAdLoadFail(@NonNull AdError adError) {
            if (listener != null) {
                listener.onError(18, adError.code, adError.message);
            }
        }

        @Override
        public void onSplashAdLoadSuccess() {
            if (listener != null) {
                // On success the listener receives this object, which show then displays.
                listener.onAdLoaded(GroMoreSplashAd.this);
            }
        }
    }
}
