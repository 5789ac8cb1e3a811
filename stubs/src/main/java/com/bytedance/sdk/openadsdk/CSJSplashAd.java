// Stand-in for the Pangle (CSJ) ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.alledex.stubs.AdPlaceholder;

public class CSJSplashAd {
    private final Context context;
    private SplashAdListener listener;
    private View view;

    public CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The splash view: shown when it is on screen; closed from its control (type 1, skip) or at its countdown's end (3). */
    public View getSplashView() {
        if (view == null) {
            view = AdPlaceholder.splashView(context, "CSJ", () -> listener.onSplashAdShow(this),
                    () -> listener.onSplashAdClose(this, 1), () -> listener.onSplashAdClose(this, 3));
        }
        return view;
    }

    /** A landing page (browser) ad. */
    public int getInteractionType() {
        return 2;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
