// Stand-in for the Sigmob (WindAds) SDK (no artifact is served): called members only; a load for a non-empty placement id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;

/** A closed reward video was played to its end: it answers onRewardAdPlayEnd before closed. */
public class WindRewardVideoAd {
    private final String placementId;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        placementId = request.placementId;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(placementId)) {
                listener.onRewardAdLoadSuccess(placementId);
            } else {
                listener.onRewardAdLoadError(new WindAdError(600100, "placement id is empty"), placementId);
            }
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        AdPlaceholder.showOver(activity, "Sigmob", () -> listener.onRewardAdPlayStart(placementId), () -> {
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdClosed(placementId);
        });
    }
}
