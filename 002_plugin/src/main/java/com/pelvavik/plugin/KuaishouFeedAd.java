/*
 * Loads Kuaishou config feed ads and hands them to an AdInstanceListener under platform id 10.
 * loadAd parses the code id as a position id, builds a KsScene asking for getAdCount ads, and
 * wraps each returned KsFeedAd in a KsExpressAd. Each wrapper is the interaction listener of its
 * own feed ad. render must run before getNativeExpressView, because the view is only fetched
 * there.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Kuaishou (type 10) feed ads as native express ads: the SDK draws each ad's view, which is ready
 * as soon as it is taken.
 */
public class KuaishouFeedAd extends AdInstance {

    public KuaishouFeedAd(Activity activity, AdSlotInfo adSlot, AdConfig adConfig, AdInstanceListener listener) {
        super(activity, adSlot, adConfig, listener);
    }

    @Override
    public int getAdType() {
        return 10;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initKuaishou(context, adSlot.appId, adSlot.appName);
        long posId;
        try {
            posId = Long.parseLong(adSlot.codeId);
        } catch (NumberFormatException e) {
            // A code id that is not a number falls back to position 0.
            posId = 0;
        }
        KsScene scene = new KsScene.Builder(posId).adNum(AdInteractionUtils.getAdCount(adSlot)).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(10, code, message);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // A null or empty list is reported as error -1003003001 instead of as an empty
                    // success.
                    listener.onError(10, -1003003001, "ads is empty");
                    return;
                }
                List<NativeExpressAd> list = new ArrayList<>();
                for (KsFeedAd ad : ads) {
                    list.add(new KsExpressAd(ad));
                }
                listener.onAdsLoaded(KuaishouFeedAd.this, list);
            }
        });
    }

    public class KsExpressAd extends NativeExpressAdBase implements KsFeedAd.AdInteractionListener {
        public final KsFeedAd feedAd;
        /**
         * Stays null until render runs; getNativeExpressView and click reports return it as it
         * stands.
         */
        public View view;

        public KsExpressAd(KsFeedAd feedAd) {
            this.feedAd = feedAd;
            feedAd.setAdInteractionListener(this);
        }

        @Override
        public int getPrice() {
            return price;
        }

        @Override
        public void render() {
            // Each render fetches a new feed view from the SDK with the adapter's context,
            // replacing any earlier one.
            view = feedAd.getFeedView(context);
            listener.onAdRendered(this);
        }

        @Override
        public View getNativeExpressView() {
            return view;
        }

        @Override
        public void destroy() {
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked(this, view);
        }

        @Override
        public void onAdShow() {
            listener.onAdExposed(this);
        }

        @Override
        public void onDislikeClicked() {
            // A dislike is reported to the listener as a close of this ad.
            listener.onAdClosed(this);
        }
    }
}
