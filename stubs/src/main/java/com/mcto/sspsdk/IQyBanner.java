// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; a loaded banner,
// a plain placeholder view that is shown once attached and reports a tap as a click.
package com.mcto.sspsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class IQyBanner {
    public interface IAdInteractionListener {
        void onAdShow();

        void onAdStart();

        void onAdPlayError();

        void onAdComplete();

        void onAdClick();

        void onAdClose();

        void onRenderSuccess();

        void onAdStop();
    }

    private final TextView view;
    private IAdInteractionListener listener;

    IQyBanner(Context context) {
        view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        };
        view.setText("iQiyi banner");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(220, 237, 200));
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public View getBannerView() {
        return view;
    }

    public void setBannerInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
