/*
 * Rewarded video through Unity Ads. loadAd initializes the SDK with the slot's app id and loads
 * the slot's placement, and showAd shows that same placement with default options. Both steps
 * report through anonymous Unity listeners that forward to the RewardVideoListener, reading the
 * listener again on each event.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class UnityAdImpl extends RewardedAdLoader {

    public UnityAdImpl(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 25;
    }

    @Override
    public void loadAd() {
        Context context;
        // The context is read under this object's lock, so a context set under the same lock
        // elsewhere is seen here.
        synchronized (this) {
            context = this.context;
        }
        // Initialization is requested before every load, and slot.placementId is the placement.
        AdSdkInitializer.initUnityAds(context, slot.appId);
        UnityAds.load(slot.placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                RewardVideoListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    // Reports the outer loader, so the caller can later call showAd on it.
                    listener.onAdLoaded(UnityAdImpl.this);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String msg) {
                RewardVideoListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    // Unity's error enum is dropped; the error goes out with code -1 and Unity's
                    // message.
                    listener.onError(25, -1, msg);
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Show failures are reported through onError, the same path as load failures, so the
        // listener cannot tell them apart by code.
        UnityAds.show(activity, slot.placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String msg) {
                RewardVideoListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    listener.onError(25, -1, msg);
                }
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                RewardVideoListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                RewardVideoListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
                // The completion state is not inspected, so a completed show and a skipped show
                // both end in onAdClosed.
                RewardVideoListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
