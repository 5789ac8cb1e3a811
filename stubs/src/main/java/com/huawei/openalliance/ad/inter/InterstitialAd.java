// Stand-in for the Huawei ads SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.huawei.openalliance.ad.inter;

import android.app.Activity;
import android.content.Context;

import com.alledex.stubs.AdPlaceholder;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

public class InterstitialAd {
    private String adId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            loaded = AdPlaceholder.fills(adId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(204);
            }
        });
    }

    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            AdPlaceholder.showOver(activity, "Huawei", () -> listener.onAdOpened(), () -> listener.onAdClosed());
        }
    }
}
