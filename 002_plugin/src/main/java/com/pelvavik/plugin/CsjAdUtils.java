package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class CsjAdUtils {
    /** How a CSJ ad reacts to a click (2: opens a page, 4: downloads an app). */
    public static int getInteractionType(TTNativeExpressAd ad) {
        return ad.getInteractionType();
    }
}
