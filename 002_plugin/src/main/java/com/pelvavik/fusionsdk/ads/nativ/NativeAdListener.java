/*
 * Receives the list of native ads a load returns, or onError.
 */
package com.pelvavik.fusionsdk.ads.nativ;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;

public interface NativeAdListener extends CommonListener {
    void onNativeAdLoad(List<NativeAd> ads);
}
