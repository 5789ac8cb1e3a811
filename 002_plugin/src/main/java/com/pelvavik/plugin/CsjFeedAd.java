/*
 * Loads CSJ native express ads and wraps each one in a CsjExpressAd, which forwards its own click,
 * show and render events to the shared listener. loadAd first starts the CSJ SDK with the slot's
 * app id and name. It then asks for as many ads as AdInteractionUtils gives for the slot, at the
 * slot's express size. The whole batch goes to listener.onAdsLoaded with this loader, or an error
 * goes to onError, in both cases under ad type 3. Each wrapper registers itself as its CSJ ad's
 * interaction listener as soon as it is built.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * CSJ (type 3) native express ads: each loaded ad renders its own view and reports its events.
 */
public class CsjFeedAd extends AdInstance {

    public CsjFeedAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initTikTok(context, adSlot.appId, adSlot.appName);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adSlot.codeId)
                .setAdCount(AdInteractionUtils.getAdCount(adSlot))
                .setExpressViewAcceptedSize(adSlot.expressWidth, adSlot.expressHeight)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(3, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty batch counts as a failure with the fixed code -1003003001, so
                // onAdsLoaded never receives an empty list.
                if (ads == null || ads.isEmpty()) {
                    listener.onError(3, -1003003001, "ads is empty");
                    return;
                }
                List<NativeExpressAd> expressAds = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    expressAds.add(new CsjExpressAd(ad));
                }
                // CsjFeedAd.this is the outer loader, not the anonymous listener, so the receiver
                // can tell which loader produced the batch.
                listener.onAdsLoaded(CsjFeedAd.this, expressAds);
            }
        });
    }

    public class CsjExpressAd extends NativeExpressAdBase implements TTNativeExpressAd.ExpressAdInteractionListener {
        public final TTNativeExpressAd expressAd;

        public CsjExpressAd(TTNativeExpressAd expressAd) {
            this.expressAd = expressAd;
            // Registering in the constructor means the wrapper hears the CSJ ad's events from the
            // moment it exists, before render is called.
            expressAd.setExpressInteractionListener(this);
        }

        @Override
        public int getPrice() {
            // Returns the price field from the base class unchanged; nothing in this class sets
            // it.
            return price;
        }

        @Override
        public void render() {
            // The outcome comes back later through onRenderSuccess or onRenderFail below.
            expressAd.render();
        }

        @Override
        public View getNativeExpressView() {
            return expressAd.getExpressAdView();
        }

        @Override
        public void destroy() {
            expressAd.destroy();
        }

        @Override
        public void onAdClicked(View view, int type) {
            // The CSJ interaction type is not passed on; only the wrapper and the clicked view
            // are.
            listener.onAdClicked(this, view);
        }

        @Override
        public void onAdShow(View view, int type) {
            listener.onAdExposed(this);
        }

        /** A render failure is reported as onAdLoaded, as the other adapters do. */
        @Override
        public void onRenderFail(View view, String msg, int code) {
            listener.onAdLoaded(this);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            listener.onAdRendered(this);
        }
    }
}
