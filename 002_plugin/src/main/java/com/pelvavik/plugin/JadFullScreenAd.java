/*
 * Loads a JD interstitial and relays its callbacks to a FullScreenAdListener under platform id 14,
 * with the class itself as the SDK listener. loadAd creates the interstitial and starts the load,
 * and onAdLoadSuccess reports the ad as loaded. Exposure maps to onAdShow and dismissal to
 * onAdClosed. showAd needs loadAd to have run, since interstitialAd is created there.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;

/** Full-screen ads of JD (14) through its interstitial. */
public class JadFullScreenAd extends FullScreenAdAdapter implements JadListener {
    public JadInterstitial interstitialAd;

    public JadFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 14;
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initJadYun(context, adSlot.appId);
        JadPlacementParams params = new JadPlacementParams.Builder().setPlacementId(adSlot.placementId).build();
        // Bound to the adapter's own activity; the activity given to showAd is used only for
        // display.
        interstitialAd = new JadInterstitial(getActivity(), params, this);
        interstitialAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        interstitialAd.showInterstitialAd(activity);
    }

    @Override
    public void onAdLoadSuccess() {
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdLoadFailed(int code, String error) {
        listener.onError(14, code, error);
    }

    /**
     * Nothing is reported here, because success was already signalled from onAdLoadSuccess.
     */
    @Override
    public void onAdRenderSuccess(View view) {
    }

    @Override
    public void onAdRenderFailed(int code, String error) {
        // A render failure is reported like a load failure, with the SDK's code and message.
        listener.onError(14, code, error);
    }

    @Override
    public void onAdExposure() {
        listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        listener.onAdClosed();
    }
}
