/*
 * Wraps an AppLovin MAX banner as a BannerAdAdapter. loadAd initialises AppLovin, creates a
 * MaxAdView for the slot's unit id and forwards its events to the adapter listener. The first
 * successful load records the MaxAd, turns on auto-refresh and flags the view as available.
 * getView returns the view only after that flag is set, and hiding the banner stops auto-refresh.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class MaxBannerAd extends BannerAdAdapter {

    public MaxAdView adView;

    public MaxAd ad;

    /**
     * Set by the load callback and never cleared, so getView keeps returning the view after the
     * first success.
     */
    public boolean adLoaded;

    public MaxBannerAd(Activity activity, AdSlotInfo adSlot, AdEventListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public Object getAdObject() {
        // Returns the MaxAd from the most recent load, or null before any load.
        return ad;
    }

    @Override
    public int getAdType() {
        return 22;
    }

    @Override
    public void loadAd() {
        Context ctx;
        synchronized (this) {
            ctx = context;
        }

        AdSdkInitializer.initAppLovin(ctx);

        adView = new MaxAdView(adSlot.adUnitId, getActivity());
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                String channelCode = ad.getNetworkName();
                String msg = "onAdDisplayed channel:" + channelCode;
                listener.onAdShow();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // A hidden banner is reported as closed, and its auto-refresh is stopped so it
                // does not keep loading in the background.
                listener.onAdClose();
                if (adView != null) {
                    adView.stopAutoRefresh();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                listener.onAdClicked(adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Both load and display failures are reported under type 22 with the MAX error
                // code and message.
                listener.onError(22, error.getCode(), error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                listener.onError(22, error.getCode(), error.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                adLoaded = true;

                MaxBannerAd.this.ad = ad;

                // Auto-refresh starts only after a load has succeeded, and it restarts on each
                // refreshed load callback.
                adView.startAutoRefresh();

                listener.onAdLoaded(MaxBannerAd.this);
            }
        });

        adView.loadAd();
    }

    @Override
    public View getView() {
        // Null until a load succeeds, so a caller never attaches an empty banner view.
        return adLoaded ? adView : null;
    }
}
