package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;

public class NativeAdWrapper extends NativeAdBase2 {
    public NativeAdWrapper(Context context, int i, NativeAdListener nativeAdListener) {
        super(context, i, nativeAdListener);
    }

    @Override // com.pelvavik.plugin.NativeAdBase2
    public int getSourceType() {
        return 2;
    }
}
