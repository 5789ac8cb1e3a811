// Stand-in for the Pangle global ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener loadListener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadListener.onAdLoaded(new PAGInterstitialAd());
            } else {
                loadListener.onError(40006, "ad unit id is empty");
            }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdPlaceholder.showOver(activity, "Pangle", () -> listener.onAdShowed(), () -> listener.onAdDismissed());
    }
}
