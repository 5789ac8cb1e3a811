/*
 * Loads and shows a Unity Ads full-screen ad for a slot's placement id. The SDK's load and show
 * callbacks become listener calls under ad type 25, the value getAdType returns. loadAd
 * initialises Unity Ads with the slot's app id and loads the placement; showAd then shows that
 * same placement.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class UnityFullScreenAd extends FullScreenAdAdapter {

  public UnityFullScreenAd(Activity context, AdSlotInfo adSlot, FullScreenAdListener listener) {
    super(context, adSlot, listener);
  }

  @Override
  public int getAdType() {
    return 25;
  }

  @Override
  public void loadAd() {
    Context context;
    synchronized (this) {
      context = this.context;
    }
    AdSdkInitializer.initUnityAds(context, adSlot.appId);
    UnityAds.load(adSlot.placementId, new IUnityAdsLoadListener() {
      @Override
      public void onUnityAdsAdLoaded(String s) {
        if (listener != null) {
          listener.onAdLoaded(UnityFullScreenAd.this);
        }
      }

      @Override
      public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        if (listener != null) {
          // The SDK's load error enum is dropped; the failure carries -1 and the SDK's message.
          listener.onError(25, -1, message);
        }
      }
    });
  }

  @Override
  public void showAd(Activity context) {
    // Shows in the activity passed in, not the one this ad was built with.
    UnityAds.show(context, adSlot.placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
      @Override
      public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        if (listener != null) {
          listener.onError(25, -1, message);
        }
      }

      @Override
      public void onUnityAdsShowStart(String s) {
        if (listener != null) {
          listener.onAdShow();
        }
      }

      @Override
      public void onUnityAdsShowClick(String s) {
        if (listener != null) {
          listener.onAdClicked();
        }
      }

      @Override
      public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Every completion state, whether watched through or skipped, is reported as a close; the
        // state itself is not passed on.
        if (listener != null) {
          listener.onAdClosed();
        }
      }
    });
  }
}
