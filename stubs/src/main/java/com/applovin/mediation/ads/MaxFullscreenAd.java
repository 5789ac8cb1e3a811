// Stand-in for the AppLovin MAX SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.StubMaxAd;

/** What the MAX full-screen formats (interstitial, app open, rewarded) share here. */
public class MaxFullscreenAd {
    private final String adUnitId;
    private final Activity activity;
    public MaxAdListener listener;
    private MaxAd ad;

    public MaxFullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                ad = new StubMaxAd();
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new StubMaxAd());
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            listener.onAdDisplayFailed(null, new StubMaxAd());
            return;
        }
        ad = null;
        showOver(activity, shown);
    }

    /** The ad's placeholder over the activity: displayed when on screen, hidden from its control. */
    public void showOver(Activity activity, MaxAd shown) {
        AdPlaceholder.showOver(activity, "AppLovin", () -> listener.onAdDisplayed(shown), () -> onClosed(shown));
    }

    public void onClosed(MaxAd shown) {
        listener.onAdHidden(shown);
    }

    public void destroy() {
        ad = null;
    }
}
