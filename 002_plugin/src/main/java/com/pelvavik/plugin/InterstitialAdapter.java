/*
 * Relays interstitial callbacks from the active full-screen ad to the outer listener, and acts
 * only while isCurrent() holds. Clicks are always reported to the tracker but are forwarded only
 * when shouldReport allows. A show first sends an activity report, then tracks the show event,
 * then notifies the listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;

public class InterstitialAdapter extends AdapterBridge<FullScreenAdLoader, FullScreenAdAdapter, FullScreenAdListener> implements FullScreenAdListener {

    public InterstitialAdapter(int adType) {
        super(adType);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {

        // The InterstitialAd argument is not used; loading is signalled through the base class.
        notifyLoaded();
    }

    @Override
    public void onAdClicked() {

        if (isCurrent()) {

            boolean shouldNotify = AdInteractionUtils.shouldReport(adType);
            AdEventTracker.reportClick(AdConfigStore.context, adType, loader, adCore);
            if (shouldNotify && listener != null) {

                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClosed() {

        if (isCurrent()) {

            if (listener != null) {

                listener.onAdClosed();
            }
        }
    }


    @Override
    public void onAdShow() {

        if (isCurrent()) {

            if (adCore instanceof FullScreenAdAdapter) {

                Activity adCoreActivity = null;

                // The activity comes from the ad's weak holder first and from the loader as a
                // fallback. Without either, the activity report is skipped but the show is still
                // tracked.
                WeakHolder<Activity> weakRef = ((FullScreenAdAdapter) adCore).activityRef;
                if (weakRef != null) {

                    adCoreActivity = weakRef.get();
                }
                if (adCoreActivity == null && loader != null) {

                    adCoreActivity = loader.getActivity();
                }

                if (adCoreActivity != null) {

                    Object[] params = {adCoreActivity, adType, 8};
                    DeviceDataCollector.report(4, 1, false, new ReportPayload(), params);
                }
            }
            AdEventTracker.reportShow(AdConfigStore.context, adType, loader, adCore);
            if (listener != null) {

                listener.onAdShow();
            }
        }
    }

    @Override
    public void onError(int adType, int errorCode, String message) {


        // The error is passed unchanged to the base class's failure handling.
        super.onFailed(adType, errorCode, message);
    }
}
