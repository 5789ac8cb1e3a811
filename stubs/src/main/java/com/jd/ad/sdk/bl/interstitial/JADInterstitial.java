// Stand-in for the JD ad SDK, its bl edition (no artifact is served): called members only; a load for a non-empty slot id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.jd.ad.sdk.bl.interstitial;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;
import com.jd.ad.sdk.bl.model.JADSlot;

/** The interstitial: shown over the activity, closed by its Close. */
public class JADInterstitial {
    private final JADSlot slot;
    private JADInterstitialListener listener;

    public JADInterstitial(Activity activity, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADInterstitialListener listener) {
        this.listener = listener;
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getSlotID())) {
                listener.onLoadSuccess();
            } else {
                listener.onLoadFailure(20001, "slot id is empty");
            }
        });
    }

    public void showInterstitialAd(Activity activity) {
        AdPlaceholder.showOver(activity, "JD-bl", listener::onShow, listener::onClose);
    }
}
