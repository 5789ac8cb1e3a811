/*
 * Handles the dislike dialog of an express ad. Choosing an option recycles the ad's view and
 * reports the ad closed; all other dialog events are ignored.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ExpressAdImpl ownerAd;

    public DislikeCallback(ExpressAdImpl ownerAd) {
        this.ownerAd = ownerAd;
    }

    public void onShow() {
    }

    public void onRefuse() {
    }

    public void onSelected(int position, String value, boolean point) {
        // With no express ad, recycle receives null. Any Throwable is swallowed, so the selection
        // callback does not throw.
        try {
            TTNativeExpressAd ad = ownerAd.expressAd;
            DeviceDataCollector.recycle(ad != null ? ad.getExpressAdView() : null);
            ExpressAdListener listener = ownerAd.listener;
            if (listener != null) {
                listener.onAdClose();
            }
        } catch (Throwable ignored) {
        }
    }

    public void onSelected(int position, String value) {
        onSelected(position, value, true);
    }

    public void onCancel() {
    }
}
