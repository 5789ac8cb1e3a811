package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;

/**
 * A native ad request of one source type, answered to the app's NativeAdListener.
 */
public abstract class NativeAdRequest {
    public final Context context;
    public final int adType;
    public final NativeAdListener listener;

    public NativeAdRequest(Context context, int adType, NativeAdListener listener) {
        this.context = context;
        this.adType = adType;
        this.listener = listener;
    }

    public abstract int getSourceType();
}
