package com.alledex.common.port;

/**
 * The buttons of CBaseEditDialog; confirm gets the text entered.
 */
public interface CEditCallBack {
    void onCancel();

    void onConfirm(String text);
}
