package com.pelvavik.plugin;

/**
 * The Baidu SDK's state: started, and the network type its downloads may start on.
 */
public class BaiduState {
    public static boolean enabled;
    public static int networkType;

    /** Tells a Baidu ad that its bid won (at win, the next price lose) or lost. */
    public static void reportPrice(int sourceType, Object ad, double win, double lose) {
        if (ad instanceof com.baidu.mobads.sdk.api.FullScreenVideoAd) {
            ((com.baidu.mobads.sdk.api.FullScreenVideoAd) ad).biddingSuccess(String.valueOf(win));
        }
    }

    public static void reportLoss(int sourceType, Object ad, int lossPrice) {
        if (ad instanceof com.baidu.mobads.sdk.api.FullScreenVideoAd) {
            ((com.baidu.mobads.sdk.api.FullScreenVideoAd) ad).biddingFail(String.valueOf(lossPrice));
        }
    }

    /** Baidu's download confirm policy for its ads; 0 leaves the SDK's own. */
    public static int downloadConfirmPolicy;
}
