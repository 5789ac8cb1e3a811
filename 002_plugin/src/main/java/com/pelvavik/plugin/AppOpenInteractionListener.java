/*
 * Each event maps to one splash listener call: showed goes to onAdShow, clicked to onAdClicked and
 * dismissed to onAdDismiss.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

/**
 * Hands a Pangle app-open ad's events to its adapter's splash listener.
 */
public class AppOpenInteractionListener implements PAGAppOpenAdInteractionListener {
    /**
     * The owner's listener is read at each event, so it must be set before the ad shows.
     */
    public final AppOpenAdAdapter owner;

    public AppOpenInteractionListener(AppOpenAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowed() {
        owner.listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        owner.listener.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        owner.listener.onAdDismiss();
    }
}
