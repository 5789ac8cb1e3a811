/*
 * Adapts a DownloadConfirmCallBack to DownloadConfirmListener, passing cancel and confirm through
 * to it and doing nothing when it is null.
 */
package com.pelvavik.plugin;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * 确认窗口接口回调代理类
 */
public class ConfirmCallbackAdapter implements DownloadConfirmListener {

    /**
     * 下载确认窗口接口回调
     */
    public final DownloadConfirmCallBack callback;

    public ConfirmCallbackAdapter(DownloadConfirmCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onConfirm() {
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
