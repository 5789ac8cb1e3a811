/*
 * Wraps a MaxInterstitialAd for a FullScreenAdListener. loadAd initializes AppLovin, creates the
 * ad for the slot's code id on the activity and registers this object as its listener; the
 * MaxAdListener callbacks then become load, show, close, click and error events. showAd relies on
 * an earlier loadAd, because it uses the interstitialAd field, and it ignores its activity
 * argument. Load failures and display failures are both reported as ad type 22, with the SDK's
 * error code and message.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxInterstitialAdapter extends FullScreenAdAdapter implements MaxAdListener {
    public MaxInterstitialAd interstitialAd;
    public MaxAd loadedAd;

    public MaxInterstitialAdapter(final Activity activity, AdSlotInfo slot, FullScreenAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getAdObject() {
        return loadedAd;
    }

    @Override
    public void loadAd() {
        Context appContext;
        // The context is read under this instance's lock before SDK initialization.
        synchronized (this) {
            appContext = context;
        }
        AdSdkInitializer.initAppLovin(appContext);
        interstitialAd = new MaxInterstitialAd(slot.codeId, getActivity());
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        interstitialAd.showAd();
    }

    @Override
    public int getAdType() {
        return 22;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Stored so that getAdObject returns the loaded MaxAd; before a load it returns null.
        loadedAd = maxAd;
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        listener.onAdShow();
        String channel = "onAdDisplayed channel:" + maxAd.getNetworkName();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        listener.onAdClicked();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        listener.onError(22, maxError.getCode(), maxError.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        listener.onError(22, maxError.getCode(), maxError.getMessage());
    }
}
