package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Full-screen ads of type 1, the fusion SDK's own, which have no adapter here: each load ends in
 * the no-fill answer, so the loader goes on.
 */
public class Source1FullScreenAd extends FullScreenAdAdapter {
    public Source1FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void loadAd() {
        listener.onError(1, AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public int getAdType() {
        return 1;
    }
}
