/*
 * Loads a strip-style banner through QySdk, after initializing the SDK with the slot's app id and
 * secret, and passes its callbacks on to the AdEventListener. On load, the inner
 * BannerLoadListener stores the banner, attaches BannerInteractionListener and reports success.
 * getView reads the banner's view and keeps a weak reference to it, so a later click can pass that
 * view along. Load errors use ad type 13, and the message is always the fixed SDK_NO_AD_MATCH
 * text.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyBannerStyle;
import com.mcto.sspsdk.QySdk;

import java.lang.ref.WeakReference;

public class IqiyiBannerAd extends BannerAdAdapter {
    public IQyBanner banner;
    public WeakReference<View> bannerViewRef;

    public IqiyiBannerAd(Activity activity, AdSlotInfo slot, AdEventListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public void destroy() {
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public Object getAdObject() {
        return banner;
    }

    @Override
    public void loadAd() {
        // Initialization runs on every load, before the native loader is created.
        AdSdkInitializer.initIqiyi(context, adSlot.appId, adSlot.appSecret);
        QySdk.getAdClient().createAdNative(context).loadBannerAd(QyAdSlot.newQyAdSlot().
                supportDeeplink(true).
                bannerStyle(QyBannerStyle.QYBANNER_STRIP).
                codeId(adSlot.codeId).
                supportNegativeFeedback(false).
                build(), new BannerLoadListener());
    }

    @Override
    public View getView() {
        // Each call replaces bannerViewRef, so click events report the view this method returned
        // most recently.
        View view = banner.getBannerView();
        bannerViewRef = new WeakReference<>(view);
        return view;
    }

    @Override
    public int getAdType() {
        return 13;
    }

    public class BannerLoadListener implements IQYNative.BannerAdListener {
        @Override
        public void onError(int code) {
            if (listener != null) {
                // The SDK's numeric code is passed through, but the message does not come from the
                // SDK.
                listener.onError(13, code, AdErrorCode.SDK_NO_AD_MATCH.message);
            }
        }

        @Override
        public void onBannerAdLoad(final IQyBanner iQyBanner) {
            banner = iQyBanner;
            // The interaction listener is attached before success is reported, so show, click and
            // close events from this banner are routed from the start.
            iQyBanner.setBannerInteractionListener(new BannerInteractionListener());
            notifyLoadSuccess();
        }
    }

    public class BannerInteractionListener implements IQyBanner.IAdInteractionListener {
        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdStart() {
        }

        @Override
        public void onAdPlayError() {
        }

        @Override
        public void onAdComplete() {
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                // The click reports null if getView was never called or the view has already been
                // garbage-collected.
                listener.onAdClicked(bannerViewRef != null ? bannerViewRef.get() : null);
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onAdStop() {
        }
    }
}
