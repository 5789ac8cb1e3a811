package com.pelvavik.plugin;

/**
 * The user's answer to an app download confirm dialog.
 */
public interface DownloadConfirmListener {
    void onCancel();

    void onConfirm();
}
