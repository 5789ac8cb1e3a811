/*
 * Loads a JD bl interstitial and relays its callbacks to a FullScreenAdListener under platform id
 * 17, with the class itself serving as the SDK listener. loadAd must run before showAd, because
 * loadAd creates interstitialAd; showAd belongs after onLoadSuccess has reported onAdLoaded.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.jd.ad.sdk.bl.interstitial.JADInterstitial;
import com.jd.ad.sdk.bl.interstitial.JADInterstitialListener;
import com.jd.ad.sdk.bl.model.JADSlot;

/** Full-screen ads of JD's bl edition (17) through its interstitial. */
public class JadBlFullScreenAd extends FullScreenAdAdapter implements JADInterstitialListener {
    public JADInterstitial interstitialAd;

    public JadBlFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 17;
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public void loadAd() {
        // The bl SDK is set up with the slot's app id before the interstitial is built.
        AdSdkInitializer.initJadYunBl(context, adSlot.appId);
        // Bound to the adapter's own activity, while showAd displays in the activity passed to it.
        interstitialAd = new JADInterstitial(getActivity(), new JADSlot.Builder().setSlotID(adSlot.placementId).build());
        interstitialAd.loadAd(this);
    }

    @Override
    public void showAd(Activity activity) {
        interstitialAd.showInterstitialAd(activity);
    }

    @Override
    public void onLoadSuccess() {
        listener.onAdLoaded(this);
    }

    @Override
    public void onLoadFailure(int code, String error) {
        // The SDK's code and message are passed through unchanged.
        listener.onError(17, code, error);
    }

    @Override
    public void onShow() {
        listener.onAdShow();
    }

    @Override
    public void onClick() {
        listener.onAdClicked();
    }

    @Override
    public void onClose() {
        listener.onAdClosed();
    }
}
