// Stand-in for the Baidu ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.alledex.stubs.AdPlaceholder;

/** A closed video was played to its end: it answers playCompletion before onAdClose. */
public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private boolean loaded;
    /** The last bid outcome told to the ad: its win price, or the loss reason. */
    public String winPrice;
    public String lossReason;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            loaded = AdPlaceholder.fills(adPlaceId);
            if (loaded) {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            } else {
                listener.onAdFailed("ad place id is empty");
            }
        });
    }

    public void show() {
        if (!loaded) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        loaded = false;
        AdPlaceholder.showOver((Activity) context, "Baidu", listener::onAdShow, () -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public void biddingSuccess(String price) {
        winPrice = price;
    }

    public void biddingFail(String reason) {
        lossReason = reason;
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();
    }
}
