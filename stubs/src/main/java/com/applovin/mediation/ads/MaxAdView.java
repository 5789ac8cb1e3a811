/*
 * Imitates the MAX banner as a text view; a load answers later on the main thread.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StubMaxAd;

/**
 * Stand-in for the AppLovin MAX banner (not served): an ad unit id loads a plain placeholder
 * banner, shown once it is attached; an empty id answers the SDK's load error.
 */
public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private final StubMaxAd ad = new StubMaxAd();

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setText("MAX banner");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(200, 230, 201));
        setTextColor(Color.BLACK);
        setOnClickListener(v -> listener.onAdClicked(ad));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, ad);
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdDisplayed(ad);
    }

    /**
     * Empty: unlike the real banner, this one never refreshes.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
    }
}
