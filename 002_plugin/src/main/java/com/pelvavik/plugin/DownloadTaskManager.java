package com.pelvavik.plugin;

import android.app.Activity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one DownloadTask per download URL, so a second tap on the same link reports, installs or
 * opens instead of downloading again.
 */
public class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    public final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask getDownloadTask(Activity activity, String url) {
        DownloadTask task = tasks.get(url);
        if (task == null) {
            task = new DownloadTask(activity);
            tasks.put(url, task);
        }
        return task;
    }

    /**
     * Drops the tasks that never started a download.
     */
    public void checkTasks() {
        for (String url : tasks.keySet()) {
            DownloadTask task = tasks.get(url);
            if (task != null && task.state == 0 && task.downloadId <= 0) {
                tasks.remove(url);
            }
        }
    }
}
