/*
 * Loads a banner through the JadBanner SDK and reports its events as ad type 14. loadAd
 * initializes the SDK, derives a size in dp and starts the load. The inner listener stores the
 * rendered view and signals success only after rendering, and it maps the SDK callbacks onto the
 * shared listener. getView also records a weak reference, which click reports read.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

public class JadBannerAd extends BannerAdAdapter {

    public JadBanner banner;
    public View adView;
    /**
     * Set only by getView, so a click that arrives before getView has been called reports a null
     * view.
     */
    public WeakReference<View> adViewRef;

    public JadBannerAd(Activity activity, AdSlotInfo slot, AdEventListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public int getAdType() {
        // The same 14 is passed to every onError call in the listener below; change them together.
        return 14;
    }

    @Override
    public View getView() {
        adViewRef = new WeakReference<>(adView);
        return adView;
    }

    @Override
    public Object getAdObject() {
        return adView;
    }

    @Override
    public void destroy() {
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initJadYun(context, adSlot.appId);
        // Height-to-width ratio of the slot image, e.g. 600x300 gives 0.5.
        float imageRatio = 1f * adSlot.imageHeight / adSlot.imageWidth;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Without a configured width, falls back to the screen width in dp: 1080 px at density 3.0
        // gives 360.
        float width = adSlot.widthDp > 0 ? adSlot.widthDp : displayMetrics.widthPixels / displayMetrics.density;
        // Without a configured height, keeps the image ratio: 360 dp wide at ratio 0.5 gives 180
        // dp.
        float height = adSlot.heightDp > 0 ? adSlot.heightDp : width * imageRatio;

        JadPlacementParams params = new JadPlacementParams.Builder()
                .setPlacementId(adSlot.placementId)
                .setSize(width, height)
                .setCloseHide(false)
                .build();

        banner = new JadBanner(context, params, new JadBannerListener());
        banner.loadAd();
    }

    public class JadBannerListener implements JadListener {

        /**
         * Left empty because success is reported only in onAdRenderSuccess, once a view exists.
         */
        @Override
        public void onAdLoadSuccess() {

        }

        @Override
        public void onAdLoadFailed(int code, String error) {
            if (listener != null) {
                // The SDK code is forwarded, but its message is replaced by the fixed no-match
                // text.
                listener.onError(14, code, AdErrorCode.SDK_NO_AD_MATCH.message);
            }
        }

        @Override
        public void onAdExposure() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked(adViewRef != null ? adViewRef.get() : null);
            }
        }

        @Override
        public void onAdRenderSuccess(View view) {
            if (view ==  null) {
                if (listener != null) {
                    listener.onError(14, -1003006001, "ads is empty");
                }
            } else {
                // adView is assigned before notifyLoadSuccess so that getView and getAdObject
                // return the rendered view to whatever reacts to the success.
                adView = view;
                notifyLoadSuccess();
            }
        }

        @Override
        public void onAdRenderFailed(int code, String error) {
            if (listener != null) {
                listener.onError(14, code, AdErrorCode.SDK_NO_AD_MATCH.message);
            }
        }

        @Override
        public void onAdDismissed() {
            if (listener != null) {
                listener.onAdClose();
            }
        }
    }



}
