package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the AppLovin MAX SDK (not served): the placeholder view of a native ad. */
public class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setText("MAX native ad");
        setGravity(Gravity.CENTER);
        setMinHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(200, 230, 201));
        setTextColor(Color.BLACK);
    }
}
