package com.pelvavik.plugin;

/**
 * The end of an app download an ad started, and the install that follows.
 */
public interface AppDownloadListener {
    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
