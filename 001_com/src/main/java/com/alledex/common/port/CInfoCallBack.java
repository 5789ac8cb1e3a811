package com.alledex.common.port;

/**
 * The buttons of CBaseInfoDialog.
 */
public interface CInfoCallBack {
    void onConfirm();

    void onCancel();
}
