// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): the callback of an asynchronous
// call with a result.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
