package com.pelvavik.plugin;

/**
 * Told when an ad's app download finishes and when the app is installed.
 */
public interface AppDownloadListener {
    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
