// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.mcto.sspsdk;

import android.app.Activity;

import com.alledex.stubs.AdPlaceholder;

/** A closed reward video was watched: it answers completed before closed. */
public class IQyRewardVideoAd {
    private IAdInteractionListener listener;

    public void setRewardVideoAdInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.showOver(activity, "iQiyi", listener::onAdShow, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onAdClose();
    }
}
