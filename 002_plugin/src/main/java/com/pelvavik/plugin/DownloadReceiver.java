package com.pelvavik.plugin;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands a DownloadTask the end of its download (the file then goes to install) and the install of
 * a package (the task then opens the app on its next start).
 */
public class DownloadReceiver extends BroadcastReceiver {
    public long downloadId;
    public final String title;
    public final DownloadTask task;
    public boolean unregistered;

    public DownloadReceiver(long downloadId, String title, DownloadTask task) {
        this.downloadId = downloadId;
        this.title = title;
        this.task = task;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                task.onDownloadComplete(title, AdInteractionUtils.getDownloadedUri(context, downloadId));
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            task.onDownloadCancelled(task.downloadUrl);
        }
    }
}
