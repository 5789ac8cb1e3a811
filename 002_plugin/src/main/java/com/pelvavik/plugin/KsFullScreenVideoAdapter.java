/*
 * Wraps a KsAdSDK full-screen video ad as ad type 10. loadAd initialises the SDK for the slot's
 * app, builds a scene from the code id and ad count, and requests ads. FullScreenVideoLoadListener
 * keeps the first returned ad and attaches FullScreenVideoInteractionListener, which forwards
 * clicks, show, close, completion, skip and play errors to the listener. showAd then plays the
 * kept ad with the orientation and sound settings fixed at construction, and does nothing before a
 * load succeeds.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * 快手的全屏视频的简单二次封装
 */
public class KsFullScreenVideoAdapter extends FullScreenVideoAdBase {
    public KsFullScreenVideoAd fullScreenAd;
    public boolean landscape = false;//默认竖屏
    public boolean muted = true;// 默认静音

    public KsFullScreenVideoAdapter(Activity context, AdSlotInfo adSlot, FullScreenVideoListener adListener) {
        super(context, adSlot, adListener);
        // Slot settings are read only when AdUtils.isSdkEnabled is true; otherwise the defaults
        // stay portrait and muted. Source type 2 selects landscape.
        if (AdUtils.isSdkEnabled()) {
            if (this.adSlot != null) {
                muted = this.adSlot.isMuted();
                landscape = adSlot.getSourceType() == 2;
            }
        }
    }

    @Override
    public boolean isValid() {
        // Before an ad is loaded, validity comes from the base class; after that it follows the
        // SDK's own isAdEnable.
        return fullScreenAd != null ? fullScreenAd.isAdEnable() : super.isValid();
    }

    @Override
    public int getAdType() {
        return 10;
    }

    @Override
    public void loadAd() {
        Context context;
        synchronized (this) {
            context = this.context;
        }
        AdSdkInitializer.initKuaishou(context, adSlot.appId, adSlot.appSecret);

        long codeId = 0;
        try {
            // A code id that does not parse as a long leaves codeId at 0, and the request still
            // goes out with scene id 0.
            codeId = Long.parseLong(adSlot.codeId);
        } catch (Exception e) {

        }

        // adNum is clamped to the range 1 to 5: 0 becomes 1, 8 becomes 5 and 3 stays 3.
        int adNum = adSlot.adNum;
        adNum = adNum < 1 ? 1 : adNum;//最低一条
        adNum = adNum > 5 ? 5 : adNum;//最多5条
        KsScene scene = new KsScene.Builder(codeId)
                .adNum(adNum)
                .build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenVideoLoadListener());
    }

    public void showAd(Activity activity) {
        if (fullScreenAd != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(landscape)
                    .videoSoundEnable(!muted)
                    .build();
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    @Override
    public int getInteractionType() {
        return AdInteractionUtils.getInteractionType(fullScreenAd);
    }

    public class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {
        @Override
        public void onError(int code, String msg) {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                listener.onError(10, code, msg);
            }
        }

        @Override
        public void onRequestResult(int adNumber) {
        }

        @Override
        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ksInterstitialAdList) {
        }

        @Override
        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
            // The assignment inside the condition stores the first ad. An empty list or a null
            // first element falls to the error branch with code 1000.
            if (list != null && list.size() > 0
                    && (KsFullScreenVideoAdapter.this.fullScreenAd = list.get(0)) != null) {
                KsFullScreenVideoAdapter.this.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener());
                if (listener != null) {
                    listener.onFullScreenVideoLoaded(KsFullScreenVideoAdapter.this);
                    // Loaded and cached are both signalled at once, as soon as the ad list
                    // arrives.
                    listener.onFullScreenVideoCached();
                }
            } else {
                if (KsFullScreenVideoAdapter.this.listener != null) {
                    listener.onError(10, 1000, "\u6ca1\u6709\u5e7f\u544a");
                }
            }
        }
    }

    public class FullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        @Override
        public void onAdClicked() {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onPageDismiss() {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onVideoPlayError(int i, int i1) {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                // Playback errors are reported with the REWARD_VIDEO_LOAD_FAIL code and message,
                // not with the SDK's two int arguments.
                listener.onError(10, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.code, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.message);
            }
        }

        @Override
        public void onVideoPlayStart() {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onVideoPlayEnd() {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (KsFullScreenVideoAdapter.this.listener != null) {
                listener.onAdSkip();
            }
        }
    }

}
