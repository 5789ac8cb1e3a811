package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of CSJ (3), which has no reward adapter here; the second listener hears downloads. */
public class CsjRewardVideoAdapter extends UnservedRewardAd {
    public CsjRewardVideoAdapter(Activity activity, AdSlot3 adSlot, RewardVideoListener listener, Object downloadListener) {
        super(activity, adSlot, listener, 3);
    }
}
