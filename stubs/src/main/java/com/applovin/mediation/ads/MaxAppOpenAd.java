// Stand-in for the AppLovin MAX SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.alledex.stubs.AdPlaceholder;
import com.applovin.mediation.MaxAd;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, (Activity) context);
    }

    /** A splash's placeholder: hidden from its control or at its countdown's end. */
    @Override
    public void showOver(Activity activity, MaxAd shown) {
        AdPlaceholder.showOver(activity, AdPlaceholder.splashView(activity, "AppLovin", () -> listener.onAdDisplayed(shown),
                () -> onClosed(shown), () -> onClosed(shown)));
    }
}
