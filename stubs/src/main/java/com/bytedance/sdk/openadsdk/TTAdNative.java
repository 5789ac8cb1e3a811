// Stand-in for the Pangle (CSJ) ad SDK (no artifact is served): called members only. A load for a
// non-empty code id answers loaded with plain placeholders (a splash, or as many feed ads or express
// ads, feed or draw video, as the slot asks), an empty one the SDK's error; later, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alledex.stubs.AdPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /** Loads, then renders: a filled splash answers onSplashLoadSuccess and onSplashRenderSuccess. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored here, so a load is never cut short, while the SDK gives up once
        // it passes.
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getCodeId())) {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(new CSJSplashAd(context));
            } else {
                listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
            }
        });
    }

    /**
     * Here too the timeout is ignored and onTimeout is never called, unlike in the SDK.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getCodeId())) {
                listener.onSplashAdLoad(new TTSplashAd(context));
            } else {
                listener.onError(40006, "code id is empty");
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            // Each filled request gets exactly adCount placeholders, where the SDK may fill fewer.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTFeedAd(slot.codeId));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressDrawFeedAd(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot.expressViewWidth, slot.expressViewHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** A filled reward video answers onRewardVideoAdLoad, then onRewardVideoCached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getCodeId())) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                // Cached follows load at once here, while the SDK reports it only after the video
                // has downloaded.
                listener.onRewardVideoCached();
            } else {
                listener.onError(40006, "code id is empty");
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
