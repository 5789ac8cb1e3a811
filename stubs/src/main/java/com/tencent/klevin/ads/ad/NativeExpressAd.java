// Stand-in for the Klevin ad SDK (no artifact is served): called members only. A position id above
// 0 loads as many placeholder native express ads as asked (views shown once attached, a tap is a
// click), 0 answers the SDK's error (2001); the answer comes later on the main thread.
package com.tencent.klevin.ads.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAd {
    public interface NativeExpressAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(List<NativeExpressAd> ads);
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    private final TextView view;
    private AdInteractionListener listener;

    private NativeExpressAd(Context context) {
        view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
            }
        };
        view.setText("Klevin express ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.rgb(197, 202, 233));
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public static void load(Context context, long posId, int count, NativeExpressAdLoadListener loadListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId <= 0) {
                loadListener.onAdLoadError(2001, "invalid position id");
                return;
            }
            List<NativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeExpressAd(context));
            }
            loadListener.onAdLoaded(ads);
        });
    }

    public void setInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return view;
    }

    public void destroy() {
    }
}
