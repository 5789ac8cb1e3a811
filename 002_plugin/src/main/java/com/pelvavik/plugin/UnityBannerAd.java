/*
 * Wraps a Unity Ads BannerView as a BannerAdAdapter, with the view sized from the ad slot in the
 * constructor. loadAd initializes Unity Ads for the slot's app id and sets a listener, then starts
 * loading. The listener passes load, failure and click events to the adapter's AdEventListener.
 * getView returns that same BannerView for placement, and destroy releases it.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityBannerAd extends BannerAdAdapter {

    public BannerView bannerView;

    public UnityBannerAd(Activity activity, AdSlotInfo adSlot, AdEventListener adListener) {
        super(activity, adSlot, adListener);
        bannerView = new BannerView(activity, adSlot.getPlacementId(),
                new UnityBannerSize(adSlot.getWidth(), adSlot.getHeight()));
    }

    /**
     * 广告销毁方法
     */
    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * 广告请求方法
     */
    @Override
    public void loadAd() {
        Context context;
        // The context field is read while holding this object's monitor. This orders the read with
        // any writes that also synchronize on this adapter.
        synchronized (this) {
            context = this.context;
        }
        AdSdkInitializer.initUnityAds(context, adSlot.appId);
        bannerView.setListener(new BannerView.IListener() {
            /**
             * 加载成功后同时回调曝光
             */
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                AdEventListener listener = UnityBannerAd.this.listener;
                if (listener != null) {
                    listener.onAdLoaded(UnityBannerAd.this);
                    UnityBannerAd.this.listener.onAdShow();
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                AdEventListener listener = UnityBannerAd.this.listener;
                if (listener != null) {
                    // Failures report ad type 25, matching getAdType, and error code -1, since
                    // only the message is taken from BannerErrorInfo.
                    listener.onError(25, -1, bannerErrorInfo.errorMessage);
                }
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                AdEventListener listener = UnityBannerAd.this.listener;
                if (listener != null) {
                    // The click passes the BannerView itself, not this adapter.
                    listener.onAdClicked(UnityBannerAd.this.bannerView);
                }
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        });

        // load() runs only after setListener, so this request's callbacks reach the listener.
        bannerView.load();
    }

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public int getAdType() {
        return 25;
    }
}
