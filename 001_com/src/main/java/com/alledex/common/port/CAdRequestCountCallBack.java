package com.alledex.common.port;

/**
 * The answer of CAdRequestNetUtils.checkRequestCount.
 */
public interface CAdRequestCountCallBack {
    void onNotReached();

    void onReached();
}
