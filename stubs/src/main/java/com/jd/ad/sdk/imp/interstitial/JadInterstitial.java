// Stand-in for the JD ad SDK (no artifact is served): called members only; a load for a non-empty placement id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

/** The interstitial: shown over the activity, exposed once on screen, dismissed by its Close. */
public class JadInterstitial {
    private final JadPlacementParams params;
    private final JadListener listener;

    public JadInterstitial(Activity activity, JadPlacementParams params, JadListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(params.placementId)) {
                listener.onAdLoadSuccess();
            } else {
                listener.onAdLoadFailed(20001, "placement id is empty");
            }
        });
    }

    public void showInterstitialAd(Activity activity) {
        AdPlaceholder.showOver(activity, "JD", listener::onAdExposure, listener::onAdDismissed);
    }
}
