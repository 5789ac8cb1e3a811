/*
 * Reports one NativeAdAdapter's load, error, click and show events.
 */
package com.pelvavik.plugin;

/**
 * Events of one NativeAdAdapter.
 */
public interface NativeAdListener {
    void onAdLoaded(NativeAdAdapter adapter);

    void onError(int code, String message);

    void onAdClicked();

    void onAdShow();
}
