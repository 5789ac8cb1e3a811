// Stand-in for the Sigmob (WindAds) SDK (no artifact is served): called members only; a load for a non-empty placement id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardVideoAdListener {
    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdLoadError(WindAdError error, String placementId);

    void onRewardAdPlayStart(String placementId);

    void onRewardAdClicked(String placementId);

    void onRewardAdPlayEnd(String placementId);

    void onRewardAdClosed(String placementId);
}
