/*
 * Loads GDT unified native ads and wraps each NativeUnifiedADData in a TencentNativeAd. loadAd
 * starts the GDT SDK and requests the number of ads AdInteractionUtils gives for the slot.
 * onADLoaded hands the whole wrapped list to the listener in one call, and onNoAD or an empty
 * result becomes an error under ad type 2. Each wrapper names this loader as its source and ad
 * object, and it relays exposure and click events to the same listener.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads GDT (Tencent) unified native ads as native ads for the SDK's own rendering.
 */
public class TencentNativeLoader extends BaseNativeAdLoader implements NativeUnifiedAD.NativeADUnifiedListener {

    public TencentNativeLoader(Context context, AdSlotInfo adSlot, AdConfig adConfig, BaseNativeAdLoaderListener listener) {
        super(context, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initGdt(context, adSlot.appId);
        new NativeUnifiedAD(context, adSlot.getPosId(), this).loadData(AdInteractionUtils.getAdCount(adSlot));
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // A null or empty list is reported as an error with a fixed code, so the listener never
        // gets an empty ad list.
        if (ads == null || ads.isEmpty()) {
            listener.onError(2, -1003005001, "ads is empty");
            return;
        }
        List<NativeAd> list = new ArrayList<>();
        for (NativeUnifiedADData ad : ads) {
            // The wrappers keep the order of the network's list.
            list.add(new TencentNativeAd(ad));
        }
        ((BaseNativeAdLoaderListener) listener).onNativeAdsLoaded(this, list);
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onError(2, error.getErrorCode(), error.getErrorMsg());
    }

    public class TencentNativeAd extends NativeAdBase implements NativeUnifiedADData.NativeADEventListener {
        public final NativeUnifiedADData adData;

        /**
         * The wrapper registers itself as the event listener here, so every wrapper built in
         * onADLoaded already relays exposure and click events.
         */
        public TencentNativeAd(NativeUnifiedADData adData) {
            this.adData = adData;
            adObject = TencentNativeLoader.this;
            adData.setNativeAdEventListener(this);
        }

        @Override
        public AdSource getAdSource() {
            return TencentNativeLoader.this;
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public int getAdType() {
            return 2;
        }

        @Override
        public String getTitle() {
            return adData.getTitle();
        }

        @Override
        public String getDesc() {
            return adData.getDesc();
        }

        @Override
        public String getIconUrl() {
            return adData.getIconUrl();
        }

        @Override
        public String getImageUrl() {
            return resolveImageUrl(adContext, adData.getImgUrl());
        }

        @Override
        public int getInteractionType() {
            // Maps the network's flag onto the SDK's interaction types: an app ad gives 2, and any
            // other ad gives 1.
            return adData.isAppAd() ? 2 : 1;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
            // The base class runs first, then the GDT SDK binds its tracking to the same container
            // and click views.
            super.registerViewForInteraction(container, clickViews, logoParams);
            adData.bindAdToView(container, clickViews);
        }

        @Override
        public void onADExposed() {
            ((BaseNativeAdLoaderListener) listener).onAdShow(this);
        }

        @Override
        public void onADClicked() {
            ((BaseNativeAdLoaderListener) listener).onAdClicked(this);
        }
    }
}
