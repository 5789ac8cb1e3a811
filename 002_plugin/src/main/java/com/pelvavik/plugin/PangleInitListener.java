/*
 * Sets PangleState.enabled to true when the PAGInitCallback reports success.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.api.init.PAGInitCallback;

public class PangleInitListener implements PAGInitCallback {
    @Override
    public void success() {
        PangleState.enabled = true;
    }
}
