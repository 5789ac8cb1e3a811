package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Baidu (8): its full-screen video. */
public class Source8FullScreenAd extends VideoFullScreenAd {
    public Source8FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new BaiduFullScreenVideoAd(activity, adSlot, this);
    }
}
