/*
 * Loads one JadFeed express ad sized from the slot and reports it as a one-element list once its
 * view has rendered. FeedListener receives the SDK callbacks. On render success it wraps the view
 * in NativeExpressViewWrapper, stores it in expressAd and hands it out. Exposure, click and close
 * events are forwarded only after expressAd exists. Load failures and render failures are both
 * reported as errors of ad type 14.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.feed.JadFeed;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;

public class JadFeedAd extends AdInstance {
    public JadFeed feedAd;
    public NativeExpressAd expressAd;

    public JadFeedAd(Activity activity, AdSlotInfo slot, AdConfig positionConfig, AdInstanceListener listener) {
        super(activity, slot, positionConfig, listener);
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initJadYun(context, adSlot.appId);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // default height/width ratio unless the slot defines an image size
        float ratio = 0.4f;
        if (adSlot.imageWidth > 0 && adSlot.imageHeight > 0) {
            // The float multiply keeps the ratio fractional: an image 300 high and 600 wide gives
            // 0.5.
            ratio = 1.0f * adSlot.imageHeight / adSlot.imageWidth;
        }
        // Without an express width, the width is the screen width in dp. For example, 1080 px at
        // density 3 gives 360, and with no image size the height is then 360 * 0.4 = 144.
        float w = (adSlot.expressWidth > 0.0f) ? adSlot.expressWidth : (metrics.widthPixels / metrics.density);
        float h = (adSlot.expressHeight > 0.0f) ? adSlot.expressHeight : (w * ratio);
        JadPlacementParams params = (new JadPlacementParams.Builder()).setPlacementId(adSlot.codeId).setSize(w, h)
                .setCloseHide(false).build();
        // A new FeedListener is made per load; it writes its results into this instance's
        // expressAd field.
        feedAd = new JadFeed(context, params, new FeedListener());
        feedAd.loadAd();
    }

    @Override
    public int getAdType() {
        return 14;
    }

    public class NativeExpressViewWrapper extends NativeExpressAdBase {
        public View expressView;

        public NativeExpressViewWrapper(View expressView) {
            this.expressView = expressView;
        }

        @Override
        public int getExpressType() {
            return expressType;
        }

        public void render() {
            // Rendering is reported only after onAdRenderSuccess has published the wrapper.
            if (listener != null && expressAd != null) {
                listener.onAdRendered(expressAd);
            }
        }

        @Override
        public View getNativeExpressView() {
            // The raw SDK view is passed through AdInteractionUtils.wrapView, together with the
            // inherited container, before it is handed out.
            return AdInteractionUtils.wrapView(container, expressView);
        }

        public void destroy() {
            // Destroying the wrapper destroys the shared JadFeed, so the whole load is released.
            feedAd.destroy();
        }
    }

    public class FeedListener implements JadListener {
        FeedListener() {
        }

        @Override
        public void onAdExposure() {
            // An exposure that arrives before render success is dropped, because expressAd is
            // still null then.
            if (listener != null && expressAd != null) {
                listener.onAdExposed(expressAd);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null && expressAd != null) {
                listener.onAdClicked(expressAd, expressAd.getNativeExpressView());
            }
        }

        @Override
        public void onAdDismissed() {
            if (listener != null && expressAd != null) {
                listener.onAdClosed(expressAd);
            }
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            if (listener != null) {
                listener.onError(14, errorCode, errorMsg);
            }

        }

        @Override
        public void onAdLoadSuccess() {

        }

        @Override
        public void onAdRenderSuccess(View view) {
            // A null rendered view is treated as an empty result, with code -1003006001 and no ad
            // delivered.
            if (view == null) {
                if (listener != null) {
                    listener.onError(14, -1003006001, "ads is empty");
                }
                return;
            }

            // This replaces any earlier wrapper, so later exposure, click and close events refer
            // to the newest rendered view.
            expressAd = new NativeExpressViewWrapper(view);
            if (listener != null && expressAd != null) {
                ArrayList<NativeExpressAd> ads = new ArrayList<>();
                ads.add(expressAd);
                listener.onAdsLoaded(JadFeedAd.this, ads);
            }
        }

        /**
         * The ad is handed out only once its view renders, so a render failure fails the load.
         */
        @Override
        public void onAdRenderFailed(int errorCode, String errorMsg) {
            if (listener != null) {
                listener.onError(14, errorCode, errorMsg);
            }
        }
    }
}
