/*
 * Holds the context and listener that NativeAdView uses; loadAd ignores its config and answers
 * through StubAd.
 */
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Meta Audience Network native ad (not served): a placement id loads it. */
public class NativeAd implements Ad {
    final Context context;
    private final String placementId;
    NativeAdListener listener;

    public interface NativeAdLoadConfig {
    }

    public class NativeAdLoadConfigBuilder {
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeAdLoadConfig build() {
            return new NativeAdLoadConfig() {
            };
        }
    }

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeAdLoadConfig config) {
        loadAd();
    }

    @Override
    public void loadAd() {
        StubAd.load(this, placementId, listener);
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
