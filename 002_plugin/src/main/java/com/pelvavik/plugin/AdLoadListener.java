package com.pelvavik.plugin;

/**
 * The answer to an ad info request: the slots to try, or why there are none.
 */
public interface AdLoadListener {
    void onDataReady(String codeId, AdRequestInfo adRequestInfo);

    void onError(String codeId, int code, String message);
}
