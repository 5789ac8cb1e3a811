// Stand-in for the Klevin ad SDK (no artifact is served): called members only; no ads are served here.
package com.tencent.klevin;

import android.content.Context;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinManager {
    /** Answers success at once. */
    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        listener.onSuccess();
    }
}
