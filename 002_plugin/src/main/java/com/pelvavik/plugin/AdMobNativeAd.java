/*
 * Loads one native ad through the Google Mobile Ads AdLoader, pairs it with a native-template
 * ViewController and hands it to the AdInstanceListener as a one-item list. loadAd starts the
 * Mobile Ads SDK with the instance's context, chooses a template type from the slot's image shape,
 * then sends the request. The loaded wrapper is kept in expressAd, and the click, impression and
 * close callbacks pass that same wrapper back to the listener. Those callbacks read expressAd with
 * no null check, so they expect the load callback to have stored it already. render must run on
 * the wrapper before its view shows the ad's content.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.ads.nativetemplates.ViewController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;

public class AdMobNativeAd extends AdInstance {

    /**
     * Stays null until onNativeAdLoaded runs; each later load replaces it.
     */
    public NativeExpressAdWrapper expressAd;

    /**
     * Adapts a Google NativeAd and its template controller to the SDK's native express interface;
     * the price comes from the enclosing instance's price field.
     */
    public class NativeExpressAdWrapper extends NativeExpressAdBase {
        public final NativeAd nativeAd;
        public final ViewController viewController;

        public NativeExpressAdWrapper(NativeAd nativeAd, ViewController viewController) {
            this.nativeAd = nativeAd;
            this.viewController = viewController;
        }

        /**
         * Releases both the Google ad object and the template controller.
         */
        public void destroy() {
            this.nativeAd.destroy();
            this.viewController.destroy();
        }

        @Override
        public int getPrice() {
            return AdMobNativeAd.this.price;
        }

        @Override
        public View getNativeExpressView() {
            return this.viewController.getAdView();
        }

        /**
         * Binds the ad into the template view first and only then tells the listener it is
         * rendered, so getNativeExpressView has content once the listener hears of it.
         */
        public void render() {
            this.viewController.setNativeAd(this.nativeAd);
            AdMobNativeAd.this.listener.onAdRendered(this);
        }
    }

    public AdMobNativeAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public void loadAd() {
        Context context;
        // Type 1 is kept for wide slots; for example 320x50 keeps 1, while 300x300 and 200x400
        // both switch to 2.
        int type = 1;
        // The context is read while holding the instance lock, the same lock the load callback
        // uses.
        synchronized (this) {
            context = this.context;
        }
        AdSdkInitializer.initMobileAds(context);
        // template type for the native view: 2 when the slot is not wider than tall
        if (adSlot.imageWidth <= adSlot.imageHeight) {
            type = 2;
        }
        // Copied into a final local so the anonymous listener below can capture it.
        final int templateType = type;
        new AdLoader.Builder(getActivity(), this.adSlot.codeId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A null ad or a missing listener drops the result without touching expressAd.
                if (nativeAd == null || AdMobNativeAd.this.listener == null) {
                    return;
                }
                ArrayList<NativeExpressAd> ads = new ArrayList<>();
                AdMobNativeAd adMobNativeAd = AdMobNativeAd.this;
                Context viewContext;
                synchronized (adMobNativeAd) {
                    viewContext = adMobNativeAd.context;
                }
                // The template is built with the context read at callback time, and the wrapper is
                // an inner instance so its price follows this adapter.
                adMobNativeAd.expressAd = adMobNativeAd.new NativeExpressAdWrapper(nativeAd, new ViewController(viewContext, templateType));
                ads.add(AdMobNativeAd.this.expressAd);
                AdMobNativeAd.this.listener.onAdsLoaded(AdMobNativeAd.this, ads);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdMobNativeAd.this.listener != null) {
                    // Failures carry ad type 23, the same value getAdType returns, plus the Google
                    // error code and message.
                    AdMobNativeAd.this.listener.onError(23, loadAdError.getCode(), loadAdError.getMessage());
                }
            }

            @Override
            public void onAdClicked() {
                if (AdMobNativeAd.this.listener != null) {
                    AdMobNativeAd.this.listener.onAdClicked(AdMobNativeAd.this.expressAd, AdMobNativeAd.this.expressAd.getNativeExpressView());
                }
            }

            @Override
            public void onAdImpression() {
                if (AdMobNativeAd.this.listener != null) {
                    AdMobNativeAd.this.listener.onAdExposed(AdMobNativeAd.this.expressAd);
                }
            }

            @Override
            public void onAdClosed() {
                if (AdMobNativeAd.this.listener != null) {
                    AdMobNativeAd.this.listener.onAdClosed(AdMobNativeAd.this.expressAd);
                }
            }

            // Left empty because success is already reported through the OnNativeAdLoadedListener.
            @Override
            public void onAdLoaded() {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public int getAdType() {
        return 23;
    }
}
