package com.alledex.home.port;

/**
 * Taps on the new-message hint.
 */
public interface HNewMessageHintCallBack {

    void onClick(int type);

    void onCancel();
}
