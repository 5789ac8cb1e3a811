package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Rewarded ad backed by Unity Ads. Every Unity load and show callback is forwarded to the
 * RewardVideoListener held by the base loader.
 */
public class UnityAdImpl extends RewardedAdLoader {

    public UnityAdImpl(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        // The same code 25 is passed as the adType of onError below, so change both together.
        return 25;
    }

    @Override
    public void requestAd() {
        Context context;
        // The context is read inside synchronized(this), and initialization and load then run
        // outside the lock.
        synchronized (this) {
            context = this.context;
        }
        // Initialization is requested before every load, and slot.adId is used as the placement.
        AdSdkInitializer.initUnityAds(context, slot.appId);
        UnityAds.load(slot.adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The listener field is copied to a local once, so the null check and the call use
                // the same reference.
                CommonListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    ((RewardVideoListener) listener).onAdLoaded(UnityAdImpl.this);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String msg) {
                CommonListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    ((RewardVideoListener) listener).onError(25, -1, msg);
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        UnityAds.show(activity, slot.adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String msg) {
                CommonListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    ((RewardVideoListener) listener).onError(25, -1, msg);
                }
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                CommonListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    ((RewardVideoListener) listener).onAdShow();
                }
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                CommonListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    ((RewardVideoListener) listener).onAdClicked();
                }
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
                // Completion is reported as onAdClosed whatever completionState is, so skipped and
                // finished views look the same here.
                CommonListener listener = UnityAdImpl.this.listener;
                if (listener != null) {
                    ((RewardVideoListener) listener).onAdClosed();
                }
            }
        });
    }
}
