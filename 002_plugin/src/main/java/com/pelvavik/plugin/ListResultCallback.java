package com.pelvavik.plugin;

import java.util.List;

/**
 * The reply of ApiClient.reportEvent: the server's list, or an error code and message.
 */
public interface ListResultCallback {
    void onSuccess(List<AdInfoEntry> items);

    void onError(int code, String message);
}
