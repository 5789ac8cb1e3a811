/*
 * A native ad request bound to GDT; all behaviour comes from NativeAdRequest, and this class only
 * fixes the source type at 2.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;

public class GdtNativeAdRequest extends NativeAdRequest {
    public GdtNativeAdRequest(Context context, int adType, NativeAdListener nativeAdListener) {
        super(context, adType, nativeAdListener);
    }

    @Override // com.pelvavik.plugin.NativeAdRequest
    public int getSourceType() {
        return 2;
    }
}
