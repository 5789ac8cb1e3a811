package com.pelvavik.plugin;

/**
 * The Baidu SDK's state: started, and the network type its downloads may start on.
 */
public class AdReporter {
    public static boolean enabled;
    public static int networkType;
    /** Baidu's download confirm policy for its ads; 0 leaves the SDK's own. */
    public static int downloadConfirmPolicy;

    /**
     * A Baidu ad won or lost a bid. The bid outcome goes back to Baidu's SDK, which the stand-in
     * does not take, so nothing is sent.
     */
    public static void reportPrice(int adType, Object ad, double price, double secondPrice) {
    }

    public static void reportLoss(int adType, Object ad, int reason) {
    }
}
