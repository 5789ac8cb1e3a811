package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Meta Audience Network native template (not served): renders a plain
 * placeholder that logs the impression once attached and reports a tap as a click.
 */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (nativeAd.listener != null) {
                    nativeAd.listener.onLoggingImpression(nativeAd);
                }
            }
        };
        view.setText("Meta native ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.rgb(187, 222, 251));
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> nativeAd.listener.onAdClicked(nativeAd));
        return view;
    }
}
