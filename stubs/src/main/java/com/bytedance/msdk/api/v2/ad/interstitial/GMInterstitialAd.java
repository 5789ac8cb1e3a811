// Stand-in for the GroMore mediation SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd {
    private final String adUnitId;
    private GMInterstitialAdListener listener;
    private boolean ready;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        AdPlaceholder.post(() -> {
            ready = AdPlaceholder.fills(adUnitId);
            if (ready) {
                callback.onInterstitialLoad();
            } else {
                callback.onInterstitialLoadFail(new AdError(40006, "ad unit id is empty"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onInterstitialShowFail(new AdError(40007, "no ad loaded"));
            return;
        }
        ready = false;
        AdPlaceholder.showOver(activity, "GroMore", () -> listener.onInterstitialShow(), () -> listener.onInterstitialClosed());
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(null);
    }

    public void destroy() {
        ready = false;
    }
}
