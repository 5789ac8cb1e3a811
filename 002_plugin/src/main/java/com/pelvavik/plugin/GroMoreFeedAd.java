/*
 * Loads GroMore native express ads for a slot and relays their events. loadAd initialises GroMore
 * with the slot's appId and appName, then requests the slot's ad count from its adUnitId. Each
 * returned GMNativeAd is wrapped in a GroMoreExpressAd that registers itself as the ad's listener.
 * Show, click and render events therefore arrive already carrying their wrapper, with no lookup
 * map.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * GroMore (type 18) native express ads: each loaded ad renders its own view and reports its events.
 */
public class GroMoreFeedAd extends AdInstance {

    public GroMoreFeedAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void loadAd() {
        // Initialisation runs on every load, before the request object is created.
        AdSdkInitializer.initGroMore(context, adSlot.appId, adSlot.appName);
        new GMUnifiedNativeAd(context, adSlot.adUnitId).loadAd(AdInteractionUtils.getAdCount(adSlot), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty list goes to onError with type 18 and code -1003003001, the same
                // code GdtFeedAd uses for this case.
                if (ads == null || ads.isEmpty()) {
                    listener.onError(18, -1003003001, "ads is empty");
                    return;
                }
                List<NativeExpressAd> list = new ArrayList<>();
                for (GMNativeAd ad : ads) {
                    list.add(new GroMoreExpressAd(ad));
                }
                listener.onAdsLoaded(GroMoreFeedAd.this, list);
            }

            @Override
            public void onAdLoadedFail(int code, String message) {
                listener.onError(18, code, message);
            }
        });
    }

    public class GroMoreExpressAd extends NativeExpressAdBase implements GMNativeExpressAdListener {
        public final GMNativeAd nativeAd;

        public GroMoreExpressAd(GMNativeAd nativeAd) {
            this.nativeAd = nativeAd;
            // The wrapper registers in its constructor, so each event handler below can pass this
            // wrapper straight to the listener.
            nativeAd.setNativeAdListener(this);
        }

        @Override
        public int getPrice() {
            return price;
        }

        @Override
        public void render() {
            nativeAd.render();
        }

        @Override
        public View getNativeExpressView() {
            return nativeAd.getExpressView();
        }

        @Override
        public void destroy() {
            nativeAd.destroy();
        }

        @Override
        public void onAdClick() {
            // A click reports the ad's current express view alongside the wrapper.
            listener.onAdClicked(this, getNativeExpressView());
        }

        @Override
        public void onAdShow() {
            listener.onAdExposed(this);
        }

        /** A render failure is reported as onAdLoaded, as the other adapters do. */
        @Override
        public void onRenderFail(View view, String msg, int code) {
            listener.onAdLoaded(this);
        }

        @Override
        public void onRenderSuccess(float width, float height) {
            // The rendered width and height are not passed on.
            listener.onAdRendered(this);
        }
    }
}
