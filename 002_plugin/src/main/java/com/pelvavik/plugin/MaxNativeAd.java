/*
 * Loads one AppLovin MAX native ad for a placement and hands it out as a NativeExpressAdBase.
 * loadAd initializes the SDK and attaches a NativeAdLoadListener, which wraps each loaded ad in
 * the inner MaxNativeExpressAd. That wrapper reads its index and listener from the enclosing
 * instance.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class MaxNativeAd  extends AdInstance {

    public MaxNativeAd(Activity activity, AdSlotInfo slot, AdConfig config, AdInstanceListener listener) {
        super(activity, slot, config, listener);
    }

    @Override
    public void loadAd() {
        Context localContext;
        // Reads context under this instance's monitor and uses the local copy afterwards.
        synchronized (this) {
            localContext = this.context;
        }
        AdSdkInitializer.initAppLovin(localContext);
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(adSlot.placementId, getHostContext());

        maxNativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, maxNativeAdLoader));
        maxNativeAdLoader.loadAd();
    }

    /**
     * Inner class, so instances must be created through an enclosing MaxNativeAd, as nativeAd.new
     * does.
     */
    public class MaxNativeExpressAd extends NativeExpressAdBase {
        public final MaxNativeAdLoader loader;
        public final MaxAd ad;
        public final MaxNativeAdView adView;

        public MaxNativeExpressAd(MaxNativeAdLoader loader, MaxAd maxAd, MaxNativeAdView maxNativeAdView) {
            this.loader = loader;
            this.ad = maxAd;
            this.adView = maxNativeAdView;
        }

        @Override
        public int getAdIndex() {
            return MaxNativeAd.this.adIndex;
        }

        @Override
        public View getNativeExpressView() {
            return this.adView;
        }

        @Override
        public double getEcpm() {
            // Scales the reported revenue by 100000: a revenue of 0.0025 yields 250.0.
            return 100000 * this.ad.getRevenue();
        }

        @Override
        public void render() {
            String channel = "render channel:" + ad.getNetworkName();
            // Nothing is drawn here; the view already exists, so rendering only reports back to
            // the listener at once.
            MaxNativeAd.this.listener.onAdRendered(this);
        }

        public void destroy() {
            if (loader != null) {
                loader.destroy(ad);
            }
        }
    }

    @Override
    public int getAdType() {
        return 22;
    }



}
