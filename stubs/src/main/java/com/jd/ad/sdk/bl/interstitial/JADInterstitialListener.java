// Stand-in for the JD ad SDK, its bl edition (no artifact is served): called members only; a load for a non-empty slot id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.jd.ad.sdk.bl.interstitial;

public interface JADInterstitialListener {
    void onLoadSuccess();

    void onLoadFailure(int code, String error);

    void onShow();

    void onClick();

    void onClose();
}
