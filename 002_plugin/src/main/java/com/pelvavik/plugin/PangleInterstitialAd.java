/*
 * Loads a Pangle interstitial and shows it on request as a FullScreenAdAdapter. loadAd initialises
 * the Pangle SDK with the slot's app id and requests an ad for the slot's unit id. On success it
 * stores the ad, attaches a PangleInterstitialListener for interaction events and reports the
 * load. showAd displays the stored ad in the given activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

public class PangleInterstitialAd extends FullScreenAdAdapter {

    public PAGInterstitialAd interstitialAd;

    public PangleInterstitialAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public int getAdType() {
        return 26;
    }

    @Override
    public void loadAd() {
        Context ctx;
        synchronized (this) {
            ctx = context;
        }

        AdSdkInitializer.initPangleGlobal(ctx, slot.appId);

        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(slot.adUnitId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    // Load errors are reported under type 26 with Pangle's code and message.
                    listener.onError(26, code, message);
                }
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                // The ad is kept only if both it and the listener are non-null; otherwise the load
                // is dropped and nothing is reported.
                if (listener != null && ad != null) {
                    interstitialAd = ad;
                    // Interaction events such as show and close are handled by
                    // PangleInterstitialListener, which is given this adapter.
                    ad.setAdInteractionListener(new PangleInterstitialListener(PangleInterstitialAd.this));
                    listener.onAdLoaded(PangleInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Calling show before a successful load does nothing, because interstitialAd is still
        // null.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
