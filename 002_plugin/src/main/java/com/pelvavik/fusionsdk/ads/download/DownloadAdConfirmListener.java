package com.pelvavik.fusionsdk.ads.download;

/**
 * Asked before an ad starts an app download.
 */
public interface DownloadAdConfirmListener {
}
