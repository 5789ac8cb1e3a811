// Stand-in for the Klevin ad SDK (no artifact is served): called members only; a position id above 0 answers loaded with a plain placeholder (AdPlaceholder), 0 the SDK's error (2001).
package com.tencent.klevin.ads.ad;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;

public class InterstitialAd {
    public interface InterstitialAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(InterstitialAd ad);
    }

    public interface InterstitialAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();
    }

    private InterstitialAdListener listener;

    public static void load(long posId, InterstitialAdLoadListener loadListener) {
        AdPlaceholder.post(() -> {
            if (posId > 0) {
                loadListener.onAdLoaded(new InterstitialAd());
            } else {
                loadListener.onAdLoadError(2001, "invalid position id");
            }
        });
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdPlaceholder.showOver(activity, "Klevin", listener::onAdShow, listener::onAdClosed);
    }
}
