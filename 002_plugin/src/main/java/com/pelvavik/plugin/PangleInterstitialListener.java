package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

public class PangleInterstitialListener implements PAGInterstitialAdInteractionListener {
    public final PangleAdOwner owner;

    public PangleInterstitialListener(PangleAdOwner pangleAdOwner) {
        this.owner = pangleAdOwner;
    }

    @Override
    public void onAdClicked() {
        if (owner.ad.listener != null) {
            ((FullScreenAdListener) owner.ad.listener).onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if (owner.ad.listener != null) {
            ((FullScreenAdListener) owner.ad.listener).onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        if (owner.ad.listener != null) {
            ((FullScreenAdListener) owner.ad.listener).onAdShow();
        }
    }
}
