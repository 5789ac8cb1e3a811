// Stand-in for the iQiyi ad SDK (no artifact is served): called members only. A code id loads a
// placeholder banner, an empty one answers the SDK's error; the answer comes later on the main
// thread.
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IQYNative {
    public interface BannerAdListener {
        void onError(int code);

        void onBannerAdLoad(IQyBanner banner);
    }

    private final Context context;

    IQYNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(QyAdSlot slot, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(4);
            } else {
                listener.onBannerAdLoad(new IQyBanner(context));
            }
        });
    }
}
