/*
 * Loads and shows a Meta Audience Network banner for an ad slot. The AdView is kept in bannerView
 * so that getView and destroy work on it. loadAd initialises the network, picks a size from the
 * slot height and forwards the SDK's callbacks to the listener under ad type 24, the value
 * getAdType returns.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBannerAd extends BannerAdAdapter {

  public AdView bannerView;

  public FacebookBannerAd(Activity context, AdSlotInfo adSlot, AdEventListener listener) {
    super(context, adSlot, listener);
  }

  @Override
  public void destroy() {
    if (bannerView != null) {
      bannerView.destroy();
    }
  }

  @Override
  public void loadAd() {
    Context context;
    synchronized (this) {
      context = this.context;
    }
    AdSdkInitializer.initMetaAudienceNetwork(context);
    // A height of 90 maps to the 90-high banner and 250 maps to the rectangle; any other height,
    // such as 100, keeps the 50-high banner.
    AdSize adSize = AdSize.BANNER_HEIGHT_50;
    if (adSlot.height == 90) {
      adSize = AdSize.BANNER_HEIGHT_90;
    }
    if (adSlot.height == 250) {
      adSize = AdSize.RECTANGLE_HEIGHT_250;
    }
    bannerView = new AdView(getActivity(), adSlot.placementId, adSize);
    AdView.AdViewLoadConfigBuilder b = bannerView.buildLoadAdConfig().withAdListener(new AdListener() {
      @Override
      public void onLoggingImpression(Ad ad) {
        if (listener != null) {
          listener.onAdShow();
        }
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        if (listener != null && adError != null) {
          // The SDK's own error code and message are passed on as they stand.
          listener.onError(24, adError.getErrorCode(), adError.getErrorMessage());
        }
      }

      @Override
      public void onAdLoaded(Ad ad) {
        if (listener != null && ad != null) {
          listener.onAdLoaded(FacebookBannerAd.this);
        }
      }

      @Override
      public void onAdClicked(Ad ad) {
        if (listener != null) {
          // The click reports the banner view itself rather than the SDK's Ad object.
          listener.onAdClicked(bannerView);
        }
      }
    });
    bannerView.loadAd(b.build());
  }

  @Override
  public View getView() {
    return bannerView;
  }

  @Override
  public int getAdType() {
    return 24;
  }
}
