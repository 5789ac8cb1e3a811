package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * A TT express ad with the listener its dislike menu reports to.
 */
public class ExpressAdImpl {
    public TTNativeExpressAd expressAd;
    public ExpressAdListener listener;
}
