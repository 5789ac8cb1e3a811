/*
 * Holds a RewardVideoAd that is set through its public field after construction. show(activity)
 * hands the Activity to the ad's show when one is present; the other methods, destroy included, do
 * nothing.
 */
package com.alledex.adlibrary.mAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

public class RewardUad implements CommonAd {

    public RewardVideoAd rewardVideoAd;

    @Override
    public void showAd(ViewGroup container) {

    }

    @Override
    public void show(Activity activity) {
        if (null != rewardVideoAd) rewardVideoAd.show(activity);
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void destroy() {
    }
}
