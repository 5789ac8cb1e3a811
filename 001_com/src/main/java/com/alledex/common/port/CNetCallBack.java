package com.alledex.common.port;

/**
 * The reply of a CNetUtils request, with the request id it was sent with: the data on success,
 * the server's code and message on failure.
 */
public interface CNetCallBack {
    void onSuccess(int id, String data);

    void onFail(int id, int code, String message);
}
