package com.jd.ad.sdk.imp;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * Stand-in for the JD ad SDK (not served): the load its banner and feed share. A placement id
 * loads and renders a plain placeholder view (exposed once attached, a tap is a click); an empty
 * one answers the SDK's load error.
 */
public class JadAd {
    private final Context context;
    private final JadPlacementParams params;
    private JadListener listener;
    private final String label;

    protected JadAd(Context context, JadPlacementParams params, JadListener listener, String label) {
        this.context = context;
        this.params = params;
        this.listener = listener;
        this.label = label;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(params.placementId)) {
                listener.onAdLoadFailed(20001, "placement id is empty");
                return;
            }
            listener.onAdLoadSuccess();
            TextView view = new TextView(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (listener != null) {
                        listener.onAdExposure();
                    }
                }
            };
            view.setText(label);
            view.setGravity(Gravity.CENTER);
            view.setMinHeight((int) (params.height * context.getResources().getDisplayMetrics().density));
            view.setBackgroundColor(Color.rgb(255, 205, 210));
            view.setTextColor(Color.BLACK);
            view.setOnClickListener(v -> listener.onAdClicked());
            listener.onAdRenderSuccess(view);
        });
    }

    public void destroy() {
        listener = null;
    }
}
