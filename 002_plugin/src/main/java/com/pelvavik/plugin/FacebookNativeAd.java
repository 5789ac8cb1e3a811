/*
 * Loads a Meta Audience Network native ad and exposes it as a NativeExpressAd. loadAd initialises
 * the SDK, creates a NativeAd for the slot's unit id and loads it with a listener. When the load
 * succeeds, the listener wraps the ad in a NativeAdWrapper, keeps it in wrapper and passes a
 * one-element list to onAdsLoaded. Impression and click events report that same wrapper, which
 * holds a value only after the load callback has run. The wrapper's render builds the view and
 * reports onAdRendered.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAd extends AdInstance {

    public NativeAd nativeAd;

    public FacebookNativeAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public void loadAd() {
        Context ctx;
        synchronized (this) {
            // context is read under the instance lock, the same lock the load callback uses when
            // it builds the wrapper.
            ctx = context;
        }
        AdSdkInitializer.initMetaAudienceNetwork(ctx);

        nativeAd = new NativeAd(getActivity(), adSlot.adUnitId);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {

                            @Override
                            public void onMediaDownloaded(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                                if (listener != null) {
                                    listener.onAdExposed(wrapper);
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Errors are reported under ad type 24; a null AdError produces no
                                // callback at all.
                                if (listener != null && adError != null) {
                                    listener.onError(24,
                                            adError.getErrorCode(), adError.getErrorMessage());
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // A load that arrives after nativeAd was cleared, or with no
                                // listener, is ignored and no wrapper is built.
                                if (nativeAd == null || listener == null) {
                                    return;
                                }

                                List<NativeExpressAd> ads = new ArrayList<>();
                                Context ctx;
                                synchronized (FacebookNativeAd.this) {
                                    ctx = context;
                                }
                                // Each successful load replaces wrapper, so later impression and
                                // click events refer to the newest ad.
                                wrapper = new NativeAdWrapper(nativeAd, ctx);
                                ads.add(wrapper);
                                listener.onAdsLoaded(FacebookNativeAd.this, ads);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                                if (listener != null) {
                                    // The clicked view is whatever render produced, so it is null
                                    // if the ad was never rendered.
                                    listener.onAdClicked(wrapper, wrapper.getNativeExpressView());
                                }
                            }
                        })
                        .build());
    }

    @Override
    public int getAdType() {
        return 24;
    }

    public NativeAdWrapper wrapper;

    public class NativeAdWrapper extends NativeExpressAdBase {

        public final NativeAd nativeAd;
        public Context context;

        public View expressView;

        public NativeAdWrapper(NativeAd nativeAd, Context ctx) {
            this.nativeAd = nativeAd;
            this.context = ctx;
        }

        @Override
        public int getAdType() {
            return FacebookNativeAd.this.getAdType();
        }

        @Override
        public void render() {
            // getNativeExpressView returns null until this has run, because the view only exists
            // after render.
            expressView = NativeAdView.render(context, nativeAd);
            FacebookNativeAd.this.listener.onAdRendered(this);
        }


        @Override
        public View getNativeExpressView() {
            return expressView;
        }

        @Override
        public void destroy() {
            // Only the SDK ad is destroyed; the rendered view stays referenced by expressView.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }

    }

}
