/*
 * Wraps a MaxRewardedAd as a rewarded ad of type 22. loadAd initialises the SDK, gets the instance
 * for the slot's code id and registers this object as its listener, and each MAX callback is
 * forwarded to the RewardVideoListener. The loaded MaxAd is kept so getAdObject can return it, and
 * showAd expects loadAd to have run first.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public class MaxRewardedAdapter extends RewardedAdLoader implements MaxRewardedAdListener {

    public MaxRewardedAd rewardedAd;
    public MaxAd ad;

    public MaxRewardedAdapter(Activity context, AdSlotInfo adSlot, RewardVideoListener adListener) {
        super(context, adSlot, adListener);
    }

    @Override
    public int getAdType() {
        return 22;
    }

    @Override
    public void loadAd() {
        Context context;
        synchronized (this) {
            context = this.context;
        }

        AdSdkInitializer.initAppLovin(context);

        // The instance is obtained by code id and the activity from getActivity. This adapter is
        // set as its listener before loadAd, so load callbacks reach it.
        rewardedAd = MaxRewardedAd.getInstance( adSlot.codeId, getActivity() );
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
       rewardedAd.showAd();
    }

    @Override
    public void destroy() {
       if( rewardedAd!=null ){
           rewardedAd.destroy();
       }
    }

    @Override
    public Object getAdObject() {
        return ad;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        this.ad = ad;
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        String message = "onAdDisplayed channel:" + ad.getNetworkName();
        listener.onAdShow();
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        listener.onAdClicked();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Load failures and display failures both report ad type 22 with the MAX error's code and
        // message.
        listener.onError(22, error.getCode(), error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        listener.onError(22, error.getCode(), error.getMessage());
    }


    // MARK: MaxRewardedAdListener Methods

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {}

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        listener.onVideoComplete();
    }

    /**
     * Reward and completion are reported separately: onVideoComplete when playback ends, and
     * onReward when the reward is granted.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        listener.onReward();
    }

}
