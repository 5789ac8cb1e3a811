package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import com.alledex.stubs.AdPlaceholder;

/**
 * Stand-in for the Meta Audience Network rewarded video (not served): a placement id loads a plain
 * placeholder (AdPlaceholder) shown over the activity; a closed video was watched, so it answers
 * completed before closed.
 */
public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        StubAd.load(this, placementId, listener);
    }

    public boolean show() {
        AdPlaceholder.showOver((Activity) context, "Facebook", () -> listener.onLoggingImpression(this), () -> {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
