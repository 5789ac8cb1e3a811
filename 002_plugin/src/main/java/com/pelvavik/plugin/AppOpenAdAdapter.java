/*
 * Loads and shows a Pangle app-open ad for one slot. loadAd initialises the SDK with the slot's
 * app id and requests the ad with the slot timeout. The load callback stores the ad and reports
 * this adapter to the splash listener, and show needs that stored ad plus a live activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

public class AppOpenAdAdapter extends AbstractSplashAd {

    public PAGAppOpenAd appOpenAd;

    public AppOpenAdAdapter(Activity activity, AdSlotInfo adSlot, AdContainer container, SplashListener listener) {
        super(activity, adSlot, container, listener);
    }

    @Override
    public Object getAdObject() {
        return appOpenAd;
    }

    @Override
    public void loadAd() {

        Context appContext;
        synchronized (this) {

            // The context is read under this object's lock, and the SDK is then called outside it.
            appContext = context;
        }
        AdSdkInitializer.initPangleGlobal(appContext, adSlot.appId);

        PAGAppOpenRequest appOpenRequest = new PAGAppOpenRequest();
        appOpenRequest.setTimeout((int) adSlot.timeout);
        PAGAppOpenAd.loadAd(adSlot.codeId, appOpenRequest, new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
                PAGAppOpenAd ttAppOpenAd = (PAGAppOpenAd) ad;
                // With no listener the loaded ad is not kept, so show later returns false.
                if (listener != null && ttAppOpenAd != null) {

                    appOpenAd = ttAppOpenAd;
                    ttAppOpenAd.setAdInteractionListener(new AppOpenInteractionListener(AppOpenAdAdapter.this));

                    listener.onAdLoaded(AppOpenAdAdapter.this);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (listener != null) {

                    // 26 matches getAdType.
                    listener.onError(26, errorCode, message);
                }
            }
        });
    }

    @Override
    public boolean show() {

        // Returns false before a successful load, or once getActivity yields null.
        if (appOpenAd != null) {
            Activity activity = getActivity();
            if (activity != null) {

                appOpenAd.show(activity);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getAdType() {
        return 26;
    }
}
