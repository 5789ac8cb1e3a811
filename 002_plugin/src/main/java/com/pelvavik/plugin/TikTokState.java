package com.pelvavik.plugin;

/**
 * Whether the Pangle (CSJ) SDK was started.
 */
public class TikTokState {
    public static boolean enabled;

    /** The interaction type of a CSJ splash ad (0 when there is none). */
    public static int fromAd(Object ad) {
        if (ad instanceof com.bytedance.sdk.openadsdk.CSJSplashAd) {
            return ((com.bytedance.sdk.openadsdk.CSJSplashAd) ad).getInteractionType();
        }
        if (ad instanceof com.bytedance.sdk.openadsdk.TTSplashAd) {
            return ((com.bytedance.sdk.openadsdk.TTSplashAd) ad).getInteractionType();
        }
        return 0;
    }
}
