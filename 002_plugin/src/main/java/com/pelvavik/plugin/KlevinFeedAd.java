/*
 * Loads Klevin native express ads and hands them to an AdInstanceListener under platform id 19.
 * loadAd parses the code id as a position id, requests as many ads as
 * AdInteractionUtils.getAdCount gives, and wraps each returned SDK ad in a KlevinExpressAd. Each
 * wrapper is the interaction listener of its own SDK ad, so show, click and close events arrive
 * per ad and are reported with that wrapper.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Klevin (type 19) native express ads: the SDK draws each ad's view, which is ready as soon as it
 * is taken.
 */
public class KlevinFeedAd extends AdInstance {

    public KlevinFeedAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 19;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initKlevin(context, adSlot.appId);
        long posId;
        try {
            // A code id that is not a number falls back to position 0.
            posId = Long.parseLong(adSlot.codeId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        com.tencent.klevin.ads.ad.NativeExpressAd.load(context, posId, AdInteractionUtils.getAdCount(adSlot),
                new com.tencent.klevin.ads.ad.NativeExpressAd.NativeExpressAdLoadListener() {
                    @Override
                    public void onAdLoadError(int code, String message) {
                        listener.onError(19, code, message);
                    }

                    @Override
                    public void onAdLoaded(List<com.tencent.klevin.ads.ad.NativeExpressAd> ads) {
                        // A null or empty list is reported as an error with code -1003003001
                        // rather than as an empty success.
                        if (ads == null || ads.isEmpty()) {
                            listener.onError(19, -1003003001, "ads is empty");
                            return;
                        }
                        List<NativeExpressAd> list = new ArrayList<>();
                        for (com.tencent.klevin.ads.ad.NativeExpressAd ad : ads) {
                            // Each SDK ad gets its own wrapper, kept in the order the SDK returned
                            // them.
                            list.add(new KlevinExpressAd(ad));
                        }
                        listener.onAdsLoaded(KlevinFeedAd.this, list);
                    }
                });
    }

    public class KlevinExpressAd extends NativeExpressAdBase implements com.tencent.klevin.ads.ad.NativeExpressAd.AdInteractionListener {
        public final com.tencent.klevin.ads.ad.NativeExpressAd expressAd;

        public KlevinExpressAd(com.tencent.klevin.ads.ad.NativeExpressAd expressAd) {
            this.expressAd = expressAd;
            // Registering in the constructor means events for this ad reach the listener as this
            // wrapper from the moment it exists.
            expressAd.setInteractionListener(this);
        }

        @Override
        public int getPrice() {
            return price;
        }

        @Override
        public void render() {
            // No view is built here; getNativeExpressView asks the SDK ad for its view on each
            // call.
            listener.onAdRendered(this);
        }

        @Override
        public View getNativeExpressView() {
            return expressAd.getExpressView();
        }

        @Override
        public void destroy() {
            expressAd.destroy();
        }

        @Override
        public void onAdShow() {
            listener.onAdExposed(this);
        }

        @Override
        public void onAdClick() {
            // The click reports the SDK ad's view, fetched again at click time.
            listener.onAdClicked(this, getNativeExpressView());
        }

        @Override
        public void onAdClose() {
            listener.onAdClosed(this);
        }
    }
}
