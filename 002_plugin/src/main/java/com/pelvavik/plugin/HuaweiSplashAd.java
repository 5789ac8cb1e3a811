/*
 * Loads and shows a Huawei splash ad through PPSSplashView. loadAd initialises the SDK with the
 * slot's app id, builds slot parameters for the single ad unit id and attaches one
 * HuaweiSplashListener for action events and another for load events. The listener maps the SDK's
 * failure, load, dismiss, click and show callbacks onto SplashListener. On load it publishes the
 * splash view as adView before notifying.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdActionListener;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

public class HuaweiSplashAd extends AbstractSplashAd {

    public PPSSplashView splashView;

    public HuaweiSplashAd(Activity activity, AdSlotInfo adSlot, AdContainer config, SplashListener listener) {
        super(activity, adSlot, config, listener);
    }

    @Override
    public Object getAdObject() {
        return splashView;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initHiAd(context, slot.appId);

        // The SDK takes a list of ad ids, but only the slot's one unit id is requested.
        List<String> configAdIds = new ArrayList<>(1);
        configAdIds.add(slot.adUnitId);

        AdSlotParam.Builder adSlotParam = new AdSlotParam.Builder();
        adSlotParam.setAdIds(configAdIds).setDeviceType(4).setTest(false)
                .setOrientation(1);

        splashView = new PPSSplashView(context);
        splashView.setAdSlotParam(adSlotParam.build());
        // Two separate listener instances are registered, one for action events and one for load
        // events; both forward to the same outer listener.
        splashView.setAdActionListener(new HuaweiSplashListener());
        splashView.setAdListener(new HuaweiSplashListener());

        splashView.loadAd();
    }


    public class HuaweiSplashListener implements AdActionListener, AdListener {

        @Override
        public void onAdFailedToLoad(int code) {
            if (listener != null) {
                // Load failures are reported under type 15 with the SDK's code and a generic
                // no-match message.
                listener.onError(15, code,
                        AdErrorCode.SDK_NO_AD_MATCH.message);
            }
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) {
                if (splashView != null) {
                    // adView is set before onAdLoaded fires, so the caller sees the splash view as
                    // soon as it is told.
                    adView = splashView;
                }
                listener.onAdLoaded(HuaweiSplashAd.this);
            }
        }

        @Override
        public void onAdDismissed() {
            if (listener != null) {
                listener.onAdDismiss();
            }
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

    }
}
