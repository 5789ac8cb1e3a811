/*
 * Loads CSJ feed ads through TTAdSdk and wraps each TTFeedAd in a ToutiaoNativeAd. loadAd starts
 * the SDK with the slot's app id and app name, builds an AdSlot from the code id and ad count, and
 * passes an anonymous listener. That listener reports to the loader's listener under ad type 3: a
 * list of wrappers on success, or an error on failure or an empty result. Each wrapper names this
 * loader as its source and ad object, and relays show and click events once its views are
 * registered.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads CSJ (Toutiao) feed ads as native ads for the SDK's own rendering.
 */
public class ToutiaoNativeLoader extends BaseNativeAdLoader {

    public ToutiaoNativeLoader(Context context, AdSlotInfo adSlot, AdConfig adConfig, BaseNativeAdLoaderListener listener) {
        super(context, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initTikTok(context, adSlot.appId, adSlot.appName);
        // The ad count comes from AdInteractionUtils.getAdCount, the same helper the GDT loader
        // uses.
        AdSlot slot = new AdSlot.Builder().setCodeId(adSlot.codeId).setAdCount(AdInteractionUtils.getAdCount(adSlot)).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(3, code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list becomes an error with a fixed code instead of an empty
                // success.
                if (ads == null || ads.isEmpty()) {
                    listener.onError(3, -1003005001, "ads is empty");
                    return;
                }
                List<NativeAd> list = new ArrayList<>();
                for (TTFeedAd ad : ads) {
                    list.add(new ToutiaoNativeAd(ad));
                }
                ((BaseNativeAdLoaderListener) listener).onNativeAdsLoaded(ToutiaoNativeLoader.this, list);
            }
        });
    }

    public class ToutiaoNativeAd extends NativeAdBase implements TTFeedAd.AdInteractionListener {
        public final TTFeedAd feedAd;

        /**
         * No listener is attached here; events start only once registerViewForInteraction passes
         * this wrapper to the SDK.
         */
        public ToutiaoNativeAd(TTFeedAd feedAd) {
            this.feedAd = feedAd;
            adObject = ToutiaoNativeLoader.this;
        }

        @Override
        public AdSource getAdSource() {
            return ToutiaoNativeLoader.this;
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public int getAdType() {
            return 3;
        }

        @Override
        public String getTitle() {
            return feedAd.getTitle();
        }

        @Override
        public String getDesc() {
            return feedAd.getDescription();
        }

        @Override
        public String getIconUrl() {
            return feedAd.getIconUrl();
        }

        @Override
        public String getImageUrl() {
            return resolveImageUrl(adContext, feedAd.getImageUrl());
        }

        @Override
        public int getInteractionType() {
            // The network's interaction type is passed through unchanged, without the remapping
            // the GDT wrapper applies.
            return feedAd.getInteractionType();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
            super.registerViewForInteraction(container, clickViews, logoParams);
            // Passing this as the interaction listener is what routes onAdClicked and onAdShow, so
            // a wrapper whose views were never registered reports neither.
            feedAd.registerViewForInteraction(container, clickViews, this);
        }

        @Override
        public void onAdClicked(View view, TTFeedAd ad) {
            ((BaseNativeAdLoaderListener) listener).onAdClicked(this);
        }

        @Override
        public void onAdShow(TTFeedAd ad) {
            ((BaseNativeAdLoaderListener) listener).onAdShow(this);
        }
    }
}
