package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdFactory2 extends AdPoolLoader {
    public AdFactory2(Activity activity, int i, NativeExpressAdListener2 nativeExpressAdListener2, int i2) {
        super(activity, i, nativeExpressAdListener2, i2);
    }

    @Override
    public void onLoadSuccess(AdObject adObject, List list) {
        CommonListener commonListener = this.listener;
        if (commonListener != null) {
            ((NativeExpressAdListener2) commonListener).onAdsLoaded((AdInstance) adObject, list);
        }
    }

    @Override
    public AdCore createAd(Context context, AdSlot3 adSlot, int i, int i2) {
        AdInstance adInstance = null;
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            AdCallbackHolder adCallbackHolder = new AdCallbackHolder();
            AdContext adContext = new AdContext(getAdConfig());
            adCallbackHolder.request = adContext;
            adInstance = AdManager.getInstance().obtainAd(activity, adSlot, adCallbackHolder, AdInstance.class, atomicBoolean);
            boolean z = atomicBoolean.get();
            if (adInstance == null && !z && adSlot.platform == 6) {
                int i3 = adSlot.renderType;
                if (i3 == 1) {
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
                } else if (i3 == 2) {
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
