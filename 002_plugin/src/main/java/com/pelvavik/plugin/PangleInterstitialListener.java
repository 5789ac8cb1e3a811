/*
 * Forwards interstitial interaction callbacks from the PAG SDK to the owning
 * PangleInterstitialAd's listener, mapping dismissal to onAdClosed. The listener is read from the
 * owner on each call and skipped when null, so it may be set or cleared after this object is
 * attached.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

public class PangleInterstitialListener implements PAGInterstitialAdInteractionListener {
    public final PangleInterstitialAd owner;

    public PangleInterstitialListener(PangleInterstitialAd pangleAdOwner) {
        this.owner = pangleAdOwner;
    }

    @Override
    public void onAdClicked() {
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        if (owner.listener != null) {
            owner.listener.onAdShow();
        }
    }
}
