package com.alledex.video.port;

/**
 * Starts a video call with the user ownId.
 */
public interface VVideoCallBack {
    void call(String ownId, String flag);
}
