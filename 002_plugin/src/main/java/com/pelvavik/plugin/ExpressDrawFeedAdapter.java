/*
 * Requests express draw-feed video ads from the TikTok SDK and adapts them to the plugin's video
 * listener. loadAd builds the slot from the slot info and hands results to ExpressAdLoadListener,
 * which either wraps each returned ad in an ExpressDrawFeedAd and passes the list on, or reports
 * an error. Each wrapper registers itself as the SDK ad's interaction, download and video
 * listener. It forwards those events to the adapter's listener and download listener, reading both
 * at event time.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import java.util.ArrayList;
import java.util.List;

public class ExpressDrawFeedAdapter extends InterstitialAdapterImpl {

    public ExpressDrawFeedAdapter(Activity activity, AdSlotInfo adSlot, NativeExpressVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void setDownloadListener(AppDownloadListener listener) {
        // Each wrapper reads this field when a download finishes or an app is installed, so it can
        // be set after loading.
        this.downloadListener = listener;
    }

    @Override
    public void loadAd() {

        AdSdkInitializer.initTikTok(context, adSlot.appId, adSlot.appName);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // The !(x > 0) form also catches NaN. A missing width falls back to the screen width in
        // dp; for example, 1080 px at density 2.75 gives about 392.7. A missing height is sent as
        // 0.
        float w1 = adSlot.expressWidth;
        if (!(w1 > 0f)) {
            w1 = dm.widthPixels / dm.density;
        }
        float h1 = adSlot.expressHeight;
        if (!(h1 > 0f)) {
            h1 = 0f;
        }
        // Deep links are enabled, and the ad count comes from AdInteractionUtils.getAdCount.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adSlot.codeId)
                .setSupportDeepLink(true)
                .setAdCount(AdInteractionUtils.getAdCount(adSlot))
                .setExpressViewAcceptedSize(w1, h1)
                .setImageAcceptedSize(adSlot.imgWidth, adSlot.imgHeight)
                .build();
        mTTAdNative.loadExpressDrawFeedAd(slot, new ExpressAdLoadListener());
    }

    @Override
    public int getAdType() {
        return 3;
    }


    public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
        @Override
        public void onError(int code, String message) {
            if (listener != null) {

                // 3 is the same type code that getAdType returns.
                listener.onError(3, code, message);

            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list becomes error -1006001001 with the message "ads is empty"
            // rather than an empty success.
            if (ads != null && !ads.isEmpty()) {

                ArrayList<NativeExpressVideoAd> videoAds = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    // Wrapping happens before the list reaches the listener, so each ad already
                    // has the wrapper's listeners attached when render is called.
                    videoAds.add(new ExpressDrawFeedAd(ad));
                }

                if (listener != null) {
                    listener.onVideoAdsLoaded(ExpressDrawFeedAdapter.this, videoAds);
                }

            } else {

                if (listener != null) {
                    listener.onError(3, -1006001001, "ads is empty");
                }
            }
        }
    }

    /**
     * Each instance owns one SDK ad, and destroy passes straight through to it.
     */
    public class ExpressDrawFeedAd extends NativeVideoAdBase implements TTNativeExpressAd.ExpressAdInteractionListener, TTAppDownloadListener, TTNativeExpressAd.ExpressVideoAdListener {

        public final TTNativeExpressAd expressAd;

        /**
         * The listeners are registered in the constructor, so events are forwarded only for ads
         * wrapped here.
         */
        public ExpressDrawFeedAd(TTNativeExpressAd expressAd) {
            this.expressAd = expressAd;
            this.expressAd.setExpressInteractionListener(this);
            this.expressAd.setDownloadListener(this);

            this.expressAd.setVideoAdListener(this);
        }

        @Override
        public void destroy() {
            expressAd.destroy();
        }

        @Override
        public void onAdClicked(View view, int type) {

            if (ExpressDrawFeedAdapter.this.listener != null) {

                ExpressDrawFeedAdapter.this.listener.onVideoClick(this);
            }
        }

        /**
         * The listener has no show event.
         */
        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {

            if (ExpressDrawFeedAdapter.this.listener != null) {
                // A render failure is reported as a video error carrying the SDK's code and
                // message.
                ExpressDrawFeedAdapter.this.listener.onVideoError(this, code, msg);
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {

            // The rendered view is passed on; the width and height values are not used.
            if (ExpressDrawFeedAdapter.this.listener != null) {
                ExpressDrawFeedAdapter.this.listener.onVideoRendered(this, view);
            }
        }

        @Override
        public View getNativeExpressView() {
            return expressAd.getExpressAdView();
        }

        @Override
        public int getInteractionType() {
            return CsjAdUtils.getInteractionType(expressAd);
        }

        @Override
        public void render() {
            expressAd.render();
        }

        /**
         * Only the finished and installed download events are forwarded; the active, failed,
         * paused and idle events are ignored.
         */
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            if (ExpressDrawFeedAdapter.this.downloadListener != null) {
                ExpressDrawFeedAdapter.this.downloadListener.onDownloadFinished(totalBytes, fileName, appName);
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (ExpressDrawFeedAdapter.this.downloadListener != null) {

                ExpressDrawFeedAdapter.this.downloadListener.onInstalled(fileName, appName);
            }
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onVideoLoad() {

            try {
                // The loaded event is forwarded only while AdUtils.isEnabled() is true. Any
                // exception, from that check or from the listener, is swallowed.
                if (AdUtils.isEnabled()) {

                    if (ExpressDrawFeedAdapter.this.listener != null) {
                        ExpressDrawFeedAdapter.this.listener.onVideoLoaded(this);
                    }
                }
            } catch (Exception e) {
                return;
            }
        }

        @Override
        public void onVideoError(int errorCode, int extraCode) {

            if (ExpressDrawFeedAdapter.this.listener != null) {
                // extraCode becomes the message text; for example, 12 becomes "12".
                ExpressDrawFeedAdapter.this.listener.onVideoError(this, errorCode, String.valueOf(extraCode));
            }
        }

        @Override
        public void onVideoAdStartPlay() {

            if (ExpressDrawFeedAdapter.this.listener != null) {
                ExpressDrawFeedAdapter.this.listener.onVideoPlay(this);
            }
        }

        @Override
        public void onClickRetry() {

            // The listener has no retry event.
        }

        @Override
        public void onVideoAdContinuePlay() {

            if (ExpressDrawFeedAdapter.this.listener != null) {
                ExpressDrawFeedAdapter.this.listener.onVideoResume(this);
            }
        }

        @Override
        public void onProgressUpdate(long current, long duration) {

            if (ExpressDrawFeedAdapter.this.listener != null) {
                ExpressDrawFeedAdapter.this.listener.onVideoProgress(this, current, duration);
            }
        }

        @Override
        public void onVideoAdPaused() {
            if (ExpressDrawFeedAdapter.this.listener != null) {

                ExpressDrawFeedAdapter.this.listener.onVideoPause(this);
            }
        }

        @Override
        public void onVideoAdComplete() {
            if (ExpressDrawFeedAdapter.this.listener != null) {

                ExpressDrawFeedAdapter.this.listener.onVideoComplete(this);
            }
        }
    }
}
