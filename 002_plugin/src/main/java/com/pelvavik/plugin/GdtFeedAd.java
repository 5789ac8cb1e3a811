/*
 * Loads GDT native express ads and relays their events. loadAd initialises GDT with the slot's
 * appId and asks for the slot's ad count at the slot's express size, with this object as the SDK
 * listener. onADLoaded wraps each returned view in a GdtExpressAd and records it in expressAds, so
 * later per-view callbacks reach the listener with the same wrapper it was given. Rendering, the
 * view and destroy on a wrapper go straight to its SDK view.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GDT (type 2) native express ads: each loaded ad view renders itself and reports its events,
 * which go to the listener with the express ad that wraps it.
 */
public class GdtFeedAd extends AdInstance implements NativeExpressAD.NativeExpressADListener {
    /**
     * The map is keyed by SDK view; a view that is not in the map reaches the listener as null.
     */
    public final Map<NativeExpressADView, GdtExpressAd> expressAds = new HashMap<>();

    public GdtFeedAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initGdt(context, adSlot.appId);
        // A width or height of zero or less falls back to the SDK's full-width or auto-height
        // value. For example, width 0 and height 250 asks for full width by 250. The int cast
        // drops any fraction.
        ADSize size = new ADSize(adSlot.expressWidth > 0 ? (int) adSlot.expressWidth : ADSize.FULL_WIDTH,
                adSlot.expressHeight > 0 ? (int) adSlot.expressHeight : ADSize.AUTO_HEIGHT);
        new NativeExpressAD(context, size, adSlot.getPosId(), this).loadAD(AdInteractionUtils.getAdCount(adSlot));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        // A null or empty list is reported through onError with type 2 instead of as a load.
        if (ads == null || ads.isEmpty()) {
            listener.onError(2, -1003003001, "ads is empty");
            return;
        }
        List<NativeExpressAd> list = new ArrayList<>();
        for (NativeExpressADView view : ads) {
            GdtExpressAd expressAd = new GdtExpressAd(view);
            // Each view is recorded before the listener sees the list, so render, exposure, click
            // and close callbacks can map the view back to its wrapper.
            expressAds.put(view, expressAd);
            list.add(expressAd);
        }
        listener.onAdsLoaded(this, list);
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onError(2, error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView ad) {
        listener.onAdRendered(expressAds.get(ad));
    }

    /** A render failure is reported as onAdLoaded, as the other adapters do. */
    @Override
    public void onRenderFail(NativeExpressADView ad) {
        listener.onAdLoaded(expressAds.get(ad));
    }

    @Override
    public void onADExposure(NativeExpressADView ad) {
        listener.onAdExposed(expressAds.get(ad));
    }

    @Override
    public void onADClicked(NativeExpressADView ad) {
        // A click passes both the wrapper and the raw SDK view.
        listener.onAdClicked(expressAds.get(ad), ad);
    }

    @Override
    public void onADClosed(NativeExpressADView ad) {
        listener.onAdClosed(expressAds.get(ad));
    }

    public class GdtExpressAd extends NativeExpressAdBase {
        public final NativeExpressADView view;

        public GdtExpressAd(NativeExpressADView view) {
            this.view = view;
        }

        @Override
        public int getPrice() {
            // Returns the inherited price field unchanged.
            return price;
        }

        @Override
        public void render() {
            view.render();
        }

        @Override
        public View getNativeExpressView() {
            return view;
        }

        @Override
        public void destroy() {
            view.destroy();
        }
    }
}
