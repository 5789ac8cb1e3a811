// Stand-in for the Pangle (CSJ) ad SDK (no artifact is served): called members only; a loaded
// express ad, a plain placeholder view that renders at once, shows once attached and reports a
// tap as a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final TextView view;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (interactionListener != null) {
                    interactionListener.onAdShow(this, 1);
                }
            }
        };
        view.setText("CSJ express ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) ((heightDp > 0 ? heightDp : widthDp * 16 / 9) * density));
        view.setBackgroundColor(Color.rgb(178, 223, 219));
        view.setTextColor(Color.BLACK);
        // The listener must be set before a tap, or the tap fails on null.
        view.setOnClickListener(v -> interactionListener.onAdClicked(v, 1));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Ignored here, so no download event ever reaches the listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Ignored here, so no video event ever reaches the listener.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public int getInteractionType() {
        return 2;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Answers render success at once, with the view's current size, which is 0 by 0 before layout.
     */
    public void render() {
        interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
    }

    public void destroy() {
        interactionListener = null;
    }
}
