/*
 * A loaded reward video, shown from the given activity.
 */
package com.pelvavik.fusionsdk.ads.rewardvideo;

import android.app.Activity;

public interface RewardVideoAd {
    void show(Activity activity);
}
