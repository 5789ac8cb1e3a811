// Stand-in for the Pangle global SDK (PAG) (no artifact is served): called members only; no ads are served here.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    /** Answers success at once. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        callback.success();
    }
}
