// Stand-in for the Pangle global ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;

public class PAGAppOpenAd {
    private PAGAppOpenAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener loadListener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadListener.onAdLoaded(new PAGAppOpenAd());
            } else {
                loadListener.onError(40006, "ad unit id is empty");
            }
        });
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // closed from its control or at its countdown's end, it is dismissed
        AdPlaceholder.showOver(activity, AdPlaceholder.splashView(activity, "Pangle", () -> listener.onAdShowed(),
                () -> listener.onAdDismissed(), () -> listener.onAdDismissed()));
    }
}
