// Stand-in for the Huawei Ads (HiAd) SDK (no artifact is served): called members only; no ads are served here.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }
}
