// Stand-in for the Pangle global ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;

public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGRewardedRequest request, PAGRewardedAdLoadListener loadListener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadListener.onAdLoaded(new PAGRewardedAd());
            } else {
                loadListener.onError(40006, "ad unit id is empty");
            }
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdPlaceholder.showOver(activity, "Pangle", () -> listener.onAdShowed(), () -> {
            listener.onUserEarnedReward();
            listener.onAdDismissed();
        });
    }
}
