package com.pelvavik.plugin;

/**
 * Takes the value a request to the ad server gave.
 */
public interface ResponseCallback {
    void onResponse(Object o);
}
