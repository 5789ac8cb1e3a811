// Stand-in for the Pangle global SDK (PAG) (no artifact is served): called members only; no ads are served here.
package com.bytedance.sdk.openadsdk.api.init;

public interface PAGInitCallback {
    void success();
}
