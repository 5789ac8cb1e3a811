/*
 * Loads an iQiyi reward video through QySdk and relays its load result and interaction events to a
 * RewardVideoListener under platform id 13. loadAd initialises the SDK, builds a slot from the
 * placement id and requests the ad. When the ad arrives it is stored, its interaction listener is
 * attached, and only then is onAdLoaded signalled. showAd therefore depends on that callback
 * having run.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyRewardVideoAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

/** Reward ads of iQiyi (13, as its splash adapter reports) through its reward video. */
public class IqiyiRewardAd extends RewardedAdLoader {
    public IQyRewardVideoAd rewardVideoAd;

    public IqiyiRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public int getAdType() {
        return 13;
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public void loadAd() {
        // The SDK is initialised with the slot's app id and app key on every load, before the ad
        // client is requested.
        AdSdkInitializer.initIqiyi(context, adSlot.appId, adSlot.appKey);
        QyAdSlot slot = QyAdSlot.newQyAdSlot().codeId(adSlot.placementId).build();
        QySdk.getAdClient().createAdNative(context).loadRewardVideoAd(slot, new IQYNative.RewardVideoAdListener() {
            @Override
            public void onError(int code) {
                // Every load error is reported as no matching ad, with the SDK code passed
                // through.
                listener.onError(13, code, AdErrorCode.SDK_NO_AD_MATCH.message);
            }

            @Override
            public void onRewardVideoAdLoad(IQyRewardVideoAd ad) {
                rewardVideoAd = ad;
                ad.setRewardVideoAdInteractionListener(new IQyRewardVideoAd.IAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClosed();
                    }
                });
                // Signalled only after the interaction listener is attached, so a caller that
                // shows the ad at once still gets show, click, complete and close events.
                listener.onAdLoaded(IqiyiRewardAd.this);
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Needs onAdLoaded to have been signalled first, since rewardVideoAd is set only in
        // onRewardVideoAdLoad.
        rewardVideoAd.showRewardVideoAd(activity);
    }
}
