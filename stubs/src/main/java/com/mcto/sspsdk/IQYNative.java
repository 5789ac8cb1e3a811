// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.mcto.sspsdk;

import android.content.Context;

import com.alledex.stubs.AdPlaceholder;

public class IQYNative {
    private final Context context;

    public IQYNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(QyAdSlot slot, SplashAdListener listener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getCodeId())) {
                listener.onSplashAdLoad(new IQySplash(context));
            } else {
                listener.onError(4);
            }
        });
    }

    public void loadBannerAd(QyAdSlot slot, BannerAdListener listener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getCodeId())) {
                listener.onBannerAdLoad(new IQyBanner(context));
            } else {
                listener.onError(4);
            }
        });
    }

    public interface BannerAdListener {
        void onError(int code);

        void onBannerAdLoad(IQyBanner banner);
    }

    public interface SplashAdListener {
        void onError(int code);

        void onSplashAdLoad(IQySplash splash);

        void onTimeout();
    }

    public void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(slot.getCodeId())) {
                listener.onRewardVideoAdLoad(new IQyRewardVideoAd());
            } else {
                listener.onError(4);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code);

        void onRewardVideoAdLoad(IQyRewardVideoAd ad);
    }
}
