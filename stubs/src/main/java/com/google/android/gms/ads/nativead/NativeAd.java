// Stand-in for Google Mobile Ads' NativeAd (play-services-ads, an ad service not served here): a
// loaded native ad as a template shows it.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
