package com.pelvavik.plugin;

/**
 * The SDK's own error answers, each with its code and message.
 */
public enum AdErrorCode {
    SDK_NO_AD_MATCH(-1001001, "no ad match"),
    SDK_REQUEST_TIME_OUT(-1001002, "request time out"),
    REWARD_VIDEO_LOAD_FAIL(-1005001, "reward video load failed"),
    REWARD_VIDEO_STEP_LOAD_ERROR(-1005002, "reward video step load error");

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
