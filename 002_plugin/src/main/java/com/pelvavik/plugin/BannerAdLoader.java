/*
 * Adapts the generic AbstractAdLoader to banners by giving each ad type a BannerLoader whose
 * events return through a BannerAdCallback. Loads and errors go to the base class's onSuccess and
 * onFailure, tagged with the callback's own ad type. Clicks, closes and shows go straight to the
 * app's BannerAdListener when one is set. The result the base class settles on reaches the app
 * through handleResult.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;
import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;

/**
 * Creates one BannerLoader per ad type and routes its events to the BannerAdListener.
 */
public class BannerAdLoader extends AbstractAdLoader<BannerAdListener, BannerAd> {
    public BannerAdLoader(Context context, BannerAdListener bannerAdListener) {
        super(context, bannerAdListener);
    }

    @Override
    public BaseAdAdapter createAdapter(Context context, int adType) {
        // The callback carries the same adType, so load results and failures are tagged with this
        // adapter's type.
        return new BannerLoader(this, new BannerAdCallback(adType), adType);
    }

    /**
     * The app gets the banner that loaded first.
     */
    @Override
    public void handleResult(BannerAd result) {
        if (listener != null) {
            listener.onBannerAdLoad(result);
        }
    }

    /**
     * The ad type is kept by AdCallbackBase, so every event can be traced back to the adapter that
     * raised it.
     */
    public class BannerAdCallback extends AdCallbackBase implements AdEventListener {
        public BannerAdCallback(int adType) {
            super(adType);
        }

        @Override
        public void onAdClicked(View view) {
            if (BannerAdLoader.this.listener != null) {
                BannerAdLoader.this.listener.onAdClicked(view);
            }
        }

        @Override
        public void onAdClose() {
            if (BannerAdLoader.this.listener != null) {
                BannerAdLoader.this.listener.onAdClosed();
            }
        }

        @Override
        public void onAdLoaded(BannerAd bannerAd) {
            // The base class records the load first, and only then is the loader told of the
            // success.
            super.onAdLoaded(bannerAd);
            BannerAdLoader.this.onSuccess(this.adType, bannerAd);
        }

        @Override
        public void onAdShow() {
            if (BannerAdLoader.this.listener != null) {
                BannerAdLoader.this.listener.onAdShow();
            }
        }

        @Override
        public void onError(int adType, int code, String message) {
            // Both the callback's own type and the type the adapter reported are passed on to
            // onFailure.
            BannerAdLoader.this.onFailure(this.adType, adType, code, message);
        }
    }
}
