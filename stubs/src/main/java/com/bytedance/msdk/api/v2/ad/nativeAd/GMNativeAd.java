// Stand-in for the GroMore ad SDK (no artifact is served): called members only; a loaded native
// express ad, a plain placeholder view that renders at once, is shown once attached and reports a
// tap as a click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class GMNativeAd {
    private final TextView view;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Context context) {
        view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
            }
        };
        view.setText("GroMore express ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.rgb(209, 196, 233));
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onRenderSuccess(view.getWidth(), view.getHeight());
    }

    public View getExpressView() {
        return view;
    }

    public void destroy() {
    }
}
