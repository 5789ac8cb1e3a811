package com.pelvavik.plugin;

import android.view.View;

import java.util.List;

/**
 * Events of a native ad load; each callback overrides the ones it uses.
 */
public interface NativeAdLoadCallback {
    default void onNativeAdLoad(List<NativeAdItem> ads) {
    }

    default void onError(int code, String message) {
    }

    default void onAdClicked(NativeAdItem ad, View view) {
    }

    default void onAdShow(NativeAdItem ad) {
    }
}
