package com.pelvavik.plugin;

/**
 * The SDK's own error codes, each with its message.
 */
public enum AdErrorCode {
    SDK_NO_AD_MATCH(40020, "no ad match");

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
