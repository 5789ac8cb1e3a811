/*
 * Loads an iQIYI splash ad and relays its events to a SplashListener. loadAd initialises the SDK
 * with the slot's app id and key, then requests a splash by placement id with the slot's timeout.
 * SplashLoadListener stores the loaded ad and its view, then attaches SplashInteractionListener so
 * that show, click, skip and end events reach the listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

public class IqiyiSplashAd extends AbstractSplashAd {

  public IQySplash splashAd;

  public IqiyiSplashAd(Activity context, AdSlotInfo adSlot, AdContainer config, SplashListener listener) {
    super(context, adSlot, config, listener);
  }

  @Override
  public void loadAd() {
    AdSdkInitializer.initIqiyi(context, adSlot.appId, adSlot.appKey);
    IQYNative adNative = QySdk.getAdClient().createAdNative(context);
    // The slot timeout is narrowed to int for the SDK.
    QyAdSlot qySlot = QyAdSlot.newQyAdSlot()
        .codeId(adSlot.placementId)
        .timeout((int) adSlot.splashTimeout)
        .build();
    adNative.loadSplashAd(qySlot, new SplashLoadListener());
  }

  @Override
  public Object getAdObject() {
    return splashAd;
  }

  @Override
  public int getAdType() {
    return 13;
  }

  public class SplashLoadListener implements IQYNative.SplashAdListener {

    @Override
    public void onError(int code) {
      if (listener != null) {
        // The SDK's code is kept, but the message in this branch is always the no-ad-match text.
        listener.onError(13, code, AdErrorCode.SDK_NO_AD_MATCH.message);
      }
    }

    @Override
    public void onSplashAdLoad(IQySplash ad) {
      splashAd = ad;
      if (listener != null) {
        View splashView = null;
        if (ad != null) {
          splashView = ad.getSplashView();
        }
        if (splashView != null) {
          // adView keeps its previous value when the loaded ad has no splash view.
          adView = splashView;
        }
        listener.onAdLoaded(IqiyiSplashAd.this);
        // The interaction listener is attached after onAdLoaded, and only when a listener exists.
        ad.setSplashInteractionListener(new SplashInteractionListener());
      }
    }

    @Override
    public void onTimeout() {
      if (listener != null) {
        listener.onError(13, AdErrorCode.SDK_REQUEST_TIME_OUT.code,
            AdErrorCode.SDK_REQUEST_TIME_OUT.message);
      }
    }
  }

  public class SplashInteractionListener implements IQySplash.IAdInteractionListener {

    @Override
    public void onAdClick() {
      if (listener != null) {
        listener.onAdClicked();
      }
    }

    @Override
    public void onAdShow() {
      if (listener != null) {
        listener.onAdShow();
      }
    }

    @Override
    public void onAdSkip() {
      if (listener != null) {
        listener.onAdSkip();
      }
    }

    @Override
    public void onAdTimeOver() {
      // The natural end of the splash countdown is reported as a dismiss.
      if (listener != null) {
        listener.onAdDismiss();
      }
    }
  }
}
