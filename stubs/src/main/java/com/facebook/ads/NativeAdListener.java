package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK (not served): native ad events. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
