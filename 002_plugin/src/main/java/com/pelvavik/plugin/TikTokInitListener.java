/*
 * Sets TikTokState.enabled once the Pangle SDK reports a successful start.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TikTokInitListener implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        TikTokState.enabled = true;
    }
}
