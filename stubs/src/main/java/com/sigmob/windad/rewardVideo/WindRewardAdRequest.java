// Stand-in for the Sigmob (WindAds) SDK (no artifact is served): called members only; a load for a non-empty placement id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    public final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
