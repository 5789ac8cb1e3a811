/*
 * Creates reward video ads for a waterfall loader. createAd first asks the AdManager pool for a
 * RewardedAdLoader. It builds a network-specific ad from the slot's ad type only when the pool
 * gives nothing and reports no cached ad, or when the pool is skipped. The result is bound
 * together with a fresh RewardVideoBridge, and loaded ads are passed to the RewardVideoListener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.FusionAdSDK;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardVideoLoader extends WaterfallAdLoader {

    public RewardVideoLoader(Activity activity, RewardVideoListener adListener, int adType) {
        super(activity, adListener, adType);
    }

    @Override
    public void onAdLoaded(AdCore ad) {

        // The cast relies on the ad being a RewardedAdLoader, which is the type createAd builds.
        RewardedAdLoader loader = (RewardedAdLoader) ad;
        if (this.listener != null) {

            ((RewardVideoListener) this.listener).onAdLoaded(loader);
        }
    }

    @Override
    public int getNoFillErrorCode() {
        return -2005001;
    }

    @Override
    public int getTimeoutErrorCode() {
        return -2005002;
    }

    @Override
    public AdCore createAd(Context context, AdSlotInfo adSlot, int index, int count) {


        // An Activity is required; any other context, or null, returns null before binding.
        if (context == null || !(context instanceof Activity)) {
            return null;
        }
        RewardedAdLoader ad = null;
        Activity activity = (Activity) context;
        // obtainAd sets this to show whether the pool holds the ad. When it is true but the ad is
        // null, no new ad is built, and null is bound and returned.
        AtomicBoolean isAdCached = new AtomicBoolean(false);
        // The same bridge serves as the new ad's listener and as the object handed to bindAd.
        RewardVideoBridge bridge = new RewardVideoBridge(this.adType);

        boolean isAdInit = false;
        if (!shouldSkipPool()) {

            ad = AdManager.getInstance().obtainAd(activity, adSlot, bridge, RewardedAdLoader.class, isAdCached);
            isAdInit = isAdCached.get();
        }
        if ((ad == null && !isAdInit) || shouldSkipPool()) {

            switch (adSlot.adType) {

                case 1: {
                    // Only available from fusion SDK version 2920 on
                    boolean supported;
                    // A Throwable from the version check counts as unsupported, which leaves the
                    // ad null.
                    try {
                        supported = FusionAdSDK.getSdkVersion() >= 2920;
                    } catch (Throwable e) {
                        supported = false;
                    }
                    if (supported) {
                        ad = new FusionRewardAd(activity, adSlot, bridge);
                    }
                    break;
                }

                case 2:

                    ad = new RewardVideoAdapter(activity, adSlot, bridge);
                    break;

                case 3:

                    // bridge is passed for both listener parameters.
                    ad = new CsjRewardVideoAdapter(activity, adSlot, bridge, bridge);
                    break;
                case 8:

                    ad = new BaiduRewardAd(activity, adSlot, bridge);
                    break;
                case 10:

                    ad = new KsRewardAd(activity, adSlot, bridge);
                    break;
                case 12:

                    ad = new SigmobRewardAd(activity, adSlot, bridge);
                    break;
                case 13:

                    ad = new IqiyiRewardAd(activity, adSlot, bridge);
                    break;

                case 15:

                    ad = new HuaweiRewardAd(activity, adSlot, bridge);
                    break;
                case 17:
                    ad = new JadBlRewardAd(activity, adSlot, bridge);
                    break;

                case 18:

                    ad = new GroMoreRewardAd(activity, adSlot, bridge);
                    break;
                case 22:

                    ad = new MaxRewardedAdapter(activity, adSlot, bridge);
                    break;

                case 23:

                    ad = new AdmobRewardedAd(activity, adSlot, bridge);
                    break;

                case 24:

                    ad = new FacebookRewardAd(activity, adSlot, bridge);
                    break;
                case 25:

                    ad = new UnityAdImpl(activity, adSlot, bridge);
                    break;

                case 26:

                    ad = new RewardAdAdapter(activity, adSlot, bridge);
                    break;
                // Unknown types leave the ad null, and that null is still passed to bindAd and
                // returned.
                default:
                    break;
            }
        }
        bindAd(ad, adSlot, bridge, this.adType);
        return ad;
    }
}
