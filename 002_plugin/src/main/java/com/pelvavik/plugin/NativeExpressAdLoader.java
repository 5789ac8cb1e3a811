/*
 * Builds one native ad instance per pool request and passes loaded ads to an AdInstanceListener.
 * createAd first asks AdManager for a pooled ad. It builds a new ad only when none comes back,
 * none is flagged found, and the slot's platform is 6; renderType and sourceType pick the class.
 * Whenever the context is an Activity, the result goes through prepareAd, even when it is null.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeExpressAdLoader extends AdPoolLoader {
    public NativeExpressAdLoader(Activity activity, int minCount, AdInstanceListener listener, int adRequestId) {
        super(activity, minCount, listener, adRequestId);
    }

    @Override
    public void onLoadSuccess(AdObject adObject, List list) {
        // listener is held as a CommonListener but must be an AdInstanceListener, or the cast
        // throws.
        CommonListener commonListener = this.listener;
        if (commonListener != null) {
            ((AdInstanceListener) commonListener).onAdsLoaded((AdInstance) adObject, list);
        }
    }

    @Override
    public AdCore createAd(Context context, AdSlotInfo adSlot, int index, int count) {
        AdInstance adInstance = null;
        // A null or non-Activity context skips both the pool and prepareAd, and the method returns
        // null.
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            AtomicBoolean found = new AtomicBoolean(false);
            AdCallbackHolder adCallbackHolder = new AdCallbackHolder();
            // The same AdContext is stored on the callback holder and passed to prepareAd.
            AdContext adContext = new AdContext(getAdConfig());
            adCallbackHolder.request = adContext;
            // obtainAd may return a pooled AdInstance and sets found. If it sets found but returns
            // null, no new ad is built, and null is prepared and returned.
            adInstance = AdManager.getInstance().obtainAd(activity, adSlot, adCallbackHolder, AdInstance.class, found);
            if (adInstance == null && !found.get() && adSlot.platform == 6) {
                int renderType = adSlot.renderType;
                // renderType 1 picks a feed ad class by sourceType; for example, sourceType 3
                // builds a CsjFeedAd. A sourceType without a case leaves adInstance null.
                if (renderType == 1) {
                    switch (adSlot.sourceType) {
                        case 2:
                            adInstance = new GdtFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 3:
                            adInstance = new CsjFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 8:
                            adInstance = new BaiduFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 10:
                            adInstance = new KuaishouFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 14:
                            adInstance = new JadFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 18:
                            adInstance = new GroMoreFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 19:
                            adInstance = new KlevinFeedAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 22:
                            adInstance = new MaxNativeAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 23:
                            adInstance = new AdMobNativeAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                        case 24:
                            adInstance = new FacebookNativeAd(activity, adSlot, getAdConfig(), adCallbackHolder);
                            break;
                    }
                } else if (renderType == 2) {
                    // renderType 2 wraps the slot in a NativeExpressAdapter; any other renderType
                    // leaves adInstance null.
                    adInstance = new NativeExpressAdapter(activity, adSlot, adCallbackHolder, true);
                }
            }
            prepareAd(adInstance, adSlot, adContext, this.adCount);
        }
        return adInstance;
    }

    @Override
    public int getPlatformCode() {
        return -2004001;
    }

    @Override
    public int getFallbackCode() {
        return -2004002;
    }
}
