/*
 * Loads a Klevin interstitial and relays its events to a FullScreenAdListener under platform id
 * 19. loadAd initialises the SDK, parses the position id and requests the ad. On load the ad is
 * stored and its listener attached before onAdLoaded is signalled. showAd depends on that
 * callback, as interstitialAd is set only there.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.tencent.klevin.ads.ad.InterstitialAd;

/** Full-screen ads of Klevin (19) through its interstitial; the code id is its position id. */
public class KlevinFullScreenAd extends FullScreenAdAdapter {
    public InterstitialAd interstitialAd;

    public KlevinFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 19;
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public void loadAd() {
        // The SDK is initialised with the slot's app id on every load.
        AdSdkInitializer.initKlevin(context, adSlot.appId);
        // A code id that is not a number asks for position 0, which the SDK refuses.
        long posId = 0;
        try {
            // Long.parseLong also throws on a null code id, and this catch absorbs that case too.
            posId = Long.parseLong(adSlot.codeId);
        } catch (Exception e) {
        }
        InterstitialAd.load(posId, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                // The SDK's code and message are passed through unchanged.
                listener.onError(19, code, message);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setListener(new InterstitialAd.InterstitialAdListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                    }
                });
                // Signalled only after the listener is attached, so a caller that shows at once
                // still gets show, click and close.
                listener.onAdLoaded(KlevinFullScreenAd.this);
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        interstitialAd.show(activity);
    }
}
