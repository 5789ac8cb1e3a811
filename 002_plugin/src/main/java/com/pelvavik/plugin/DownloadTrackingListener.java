package com.pelvavik.plugin;

import android.net.Uri;

/**
 * Events of an ad's app download and of its tracking; each listener overrides the ones it uses.
 */
public interface DownloadTrackingListener {
    default void onStart(String url) {
    }

    default void onDownloadComplete(String extensionInfo, Uri uri) {
    }

    default void onDownloadCancelled(String url) {
    }

    default void onAdShow(String channelId) {
    }

    default void onAdFailed(String channelId) {
    }

    default void onAdClick(String channelId, Uri uri) {
    }
}
