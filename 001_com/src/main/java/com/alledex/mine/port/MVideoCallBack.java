package com.alledex.mine.port;

/**
 * A video call to the user ctId was asked for; type "0" is a video call.
 */
public interface MVideoCallBack {
    void call(String ctId, String type);
}
