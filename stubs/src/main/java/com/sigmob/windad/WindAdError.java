// Stand-in for the Sigmob (WindAds) SDK (no artifact is served): called members only; a load for a non-empty placement id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.sigmob.windad;

public class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
