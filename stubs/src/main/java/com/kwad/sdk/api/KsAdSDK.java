// Stand-in for the Kuaishou ad SDK (no artifact is served): called members only; its ads are plain placeholders.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static void init(Context context, SdkConfig config) {
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
