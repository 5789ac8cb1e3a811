/*
 * Fits Baidu's full-screen video into VideoFullScreenAd: the video is built after super and sends
 * its events back to this object.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Baidu (8): its full-screen video. */
public class BaiduFullScreenAd extends VideoFullScreenAd {
    public BaiduFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new BaiduFullScreenVideoAd(activity, adSlot, this);
    }
}
