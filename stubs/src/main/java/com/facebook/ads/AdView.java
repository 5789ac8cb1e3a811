/*
 * Meta banner as a plain TextView: loadAd ignores its config and answers later through StubAd, and
 * each attach to a window logs an impression.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Meta Audience Network banner (not served): a plain placeholder banner that
 * logs its impression once attached and reports a tap as a click.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;

    public interface AdViewLoadConfig {
    }

    public class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig() {
            };
        }
    }

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Meta banner");
        setGravity(Gravity.CENTER);
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(187, 222, 251));
        setTextColor(Color.BLACK);
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        loadAd();
    }

    @Override
    public void loadAd() {
        StubAd.load(this, placementId, listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
