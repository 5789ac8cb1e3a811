// Stand-in for the GroMore mediation SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.alledex.stubs.AdPlaceholder;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean loaded;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, Object network, GMSplashAdLoadCallback callback) {
        AdPlaceholder.post(() -> {
            loaded = AdPlaceholder.fills(adUnitId);
            if (loaded) {
                callback.onSplashAdLoadSuccess();
            } else {
                callback.onSplashAdLoadFail(new AdError(40006, "ad unit id is empty"));
            }
        });
    }

    /** Shows the loaded splash in the container: shown once on screen; skipped from its control, dismissed at its countdown's end. */
    public void showAd(ViewGroup container) {
        if (!loaded) {
            listener.onAdShowFail(new AdError(40007, "no ad loaded"));
            return;
        }
        container.addView(AdPlaceholder.splashView(activity, "GroMore", () -> listener.onAdShow(),
                () -> listener.onAdSkip(), () -> listener.onAdDismiss()));
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(null);
    }

    public void destroy() {
        loaded = false;
    }
}
