// Stand-in for the Kuaishou ad SDK (no artifact is served): called members only; a loaded feed ad,
// a plain placeholder view that is shown once attached and reports a tap as a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        TextView view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
            }
        };
        view.setText("Kuaishou feed ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.rgb(255, 204, 188));
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> listener.onAdClicked());
        return view;
    }
}
