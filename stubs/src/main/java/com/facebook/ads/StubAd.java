package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Meta Audience Network SDK (not served): the load every format shares. A
 * placement id loads, an empty one answers no fill; the answer comes later on the main thread.
 */
class StubAd {
    static void load(Ad ad, String placementId, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(ad, AdError.NO_FILL);
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }
}
