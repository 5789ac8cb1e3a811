// Stand-in for the Hyphenate (Easemob) IM SDK (the served AAR needs native code and fails bytecode
// verification on the JVM): the callback of an asynchronous call without a result.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
