package com.pelvavik.plugin;

/**
 * Takes a data reply (ApiClient.parseDataResponse).
 */
public interface DataResultCallback {
}
