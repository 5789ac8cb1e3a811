/*
 * Downloads an APK for one URL through the system download manager, then installs or opens it.
 * startDownload enqueues the download and registers a DownloadReceiver that is given this task as
 * its listener. The listener methods set state to 2 or 3 and pass events on to the outer callback.
 * A repeated startDownload uses state to show a toast, reinstall the file or launch the app
 * instead of downloading again. A completed download removes the task stored under its URL from
 * DownloadTaskManager. release unregisters the receiver and clears the references.
 */
package com.pelvavik.plugin;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务类
 */
public class DownloadTask implements DownloadTrackingListener {

    /**
     * 广播接收器
     */
    public DownloadReceiver receiver;

    /**
     * 上下文引用
     */
    public Context context;

    /**
     * 外层下载监听器
     */
    public DownloadTrackingListener callback;

    /**
     * 下载目录
     */
    public String fileDir;

    /**
     * 下载文件名
     */
    public String fileName;

    /**
     * 通知标题
     */
    public String title;

    /**
     * 下载链接
     * <p>任务存储时使用 url 为 key</p>
     */
    public String downloadUrl;

    /**
     * 下载状态
     * <p>0 - 空闲中 可以开始下载</p>
     * <p>1 - 下载中</p>
     * <p>2 - 下载完成 可以安装</p>
     * <p>3 - 收到 onDownloadCancelled 回调之后</p>
     */
    public int state = 0;

    /**
     * 下载id
     */
    public long downloadId = -1;

    /**
     * 持有对象，可以为任何类型
     */
    public WeakReference<Object> holder;

    /**
     * 任务创建时间戳
     */
    public final long createTime = System.currentTimeMillis();

    /**
     * 构造方法
     *
     * @param context 上下文引用
     */
    public DownloadTask(Context context) {
        // Only the application context is kept, so the task does not hold an Activity. With a null
        // context the field stays null, and startDownload returns at once.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 开始下载回调，此处不处理
     */
    @Override
    public void onStart(String url) {

    }

    /**
     * 下载成功
     * 唤起安装，并从任务管理中移除同一链接的任务
     */
    @Override
    public void onDownloadComplete(String extensionInfo, Uri uri) {
        // State 2 lets a later startDownload install again from downloadId instead of downloading
        // again.
        this.state = 2;

        // 安装下载的文件
        AdInteractionUtils.installApk(context, uri);

        // 通知外层监听
        if (callback != null) {
            callback.onDownloadComplete(extensionInfo, uri);
        }

        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        String url = downloadUrl;
        // Whatever task the manager stores under this URL is removed and released, which
        // unregisters its receiver and clears its callback. This happens after the outer callback
        // has already been notified.
        manager.checkTasks();
        if (!TextUtils.isEmpty(url)) {
            ConcurrentHashMap<String, DownloadTask> tasks = manager.tasks;
            if (tasks != null && tasks.containsKey(url)) {
                DownloadTask task = manager.tasks.remove(url);
                if (task != null) {
                    task.release();
                }
            }
        }
    }

    /**
     * 状态置为 3，并反注册广播接收器
     */
    @Override
    public void onDownloadCancelled(String url) {
        this.state = 3;

        if (receiver != null) {
            DownloadReceiver r = receiver;
            try {
                // The flag is set before the call, so a second release or cancel skips
                // unregistering. If unregisterReceiver throws, the flag is reset so a later
                // attempt can try again.
                if (!r.unregistered) {
                    r.unregistered = true;
                    context.unregisterReceiver(r);
                }
            } catch (Exception e) {
                r.unregistered = false;
            }
        }

        // 通知外层监听
        if (callback != null) {
            callback.onDownloadCancelled(url);
        }
    }

    /**
     * 开始下载；已在处理中时按当前状态提示、安装或打开
     */
    public void startDownload(String url) {
        try {
            this.downloadUrl = url;

            // downloadUrl has already been overwritten at this point, even when the call is
            // rejected here.
            if (context == null || TextUtils.isEmpty(this.downloadUrl)) {
                return;
            }
            // States 1 to 3 mean the download is in progress or finished. State 1 shows a toast,
            // state 2 installs the file, and state 3 opens the app.
            if (state == 1 || state == 2 || state == 3) {
                if (this.context != null) {
                    if (state == 1) {
                        Toast.makeText(this.context, "正在下载", Toast.LENGTH_LONG).show();
                    } else if (state == 2) {
                        Uri uri = AdInteractionUtils.getDownloadedUri(this.context, downloadId);
                        if (null == uri) {
                            // 重新开始下载
                            state = 0;
                            startDownload(url);
                        } else {
                            AdInteractionUtils.installApk(this.context, uri);
                        }
                    } else if (state == 3) {
                        // State 3 follows onDownloadCancelled. The package name is read from the
                        // downloaded APK so the installed app can be launched. It stays null when
                        // the file or its package info cannot be read.
                        String packageName = null;
                        try {
                            Uri downloadedFileUri = AdInteractionUtils.getDownloadedUri(context, downloadId);
                            if (downloadedFileUri != null && downloadedFileUri.getPath() != null) {
                                String path = downloadedFileUri.getPath();
                                PackageManager manager = context.getPackageManager();
                                PackageInfo info = manager.getPackageArchiveInfo(path, 0);

                                if (info != null) {
                                    packageName = info.packageName;
                                }
                            }
                        } catch (Exception e) {
                        }
                        AdInteractionUtils.launchApp(context, packageName/*appName*/);
                    }
                }
            } else {
                // Only an id above 0 counts as a started download. Otherwise state stays 0 and no
                // receiver, callback or toast follows.
                this.downloadId = AdUtils.enqueueDownload(this.context/*context*/
                        , this.downloadUrl/*downloadUrl*/, fileDir, fileName);

                if (downloadId > 0) {
                    // A receiver is created and registered at most once per task. Both filters go
                    // to the same receiver, and package-added broadcasts match only because the
                    // second filter adds the "package" data scheme.
                    if (receiver == null) {
                        receiver = new DownloadReceiver(this.downloadId, this.title, this);
                        try {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                            context.registerReceiver(receiver, filter);

                            filter = new IntentFilter();
                            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                            filter.addDataScheme("package");
                            context.registerReceiver(receiver, filter);
                        } catch (Exception e) {
                        }
                    }

                    // A receiver kept from an earlier attempt is pointed at the newly enqueued
                    // download id.
                    if (receiver != null) {
                        receiver.downloadId = downloadId;
                    }

                    if (callback != null) {
                        callback.onStart(title);
                    }
                    Toast.makeText(context, "开始下载", Toast.LENGTH_LONG).show();
                    state = 1;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 任务释放
     */
    public void release() {
        try {
            // 反注册广播接收器
            DownloadReceiver r = this.receiver;
            if (r != null) {
                try {
                    if (!r.unregistered) {
                        r.unregistered = true;
                        context.unregisterReceiver(r);
                    }
                } catch (Exception e) {
                    r.unregistered = false;
                }
            }

            // Clearing these fields stops events reaching the outer callback. state and downloadId
            // keep their values.
            receiver = null;
            callback = null;
            holder = null;
        } catch (Exception e) {
        }
    }
}
