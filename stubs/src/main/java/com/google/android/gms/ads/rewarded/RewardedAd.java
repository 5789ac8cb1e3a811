// Stand-in for the Google Mobile Ads SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.alledex.stubs.AdPlaceholder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A closed rewarded ad was watched: it answers the reward before dismissed. */
public class RewardedAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadCallback.onAdLoaded(new RewardedAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "ad unit id is empty"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdPlaceholder.showOver(activity, "AdMob", () -> callback.onAdImpression(), () -> {
            rewardListener.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem());
            callback.onAdDismissedFullScreenContent();
        });
    }
}
