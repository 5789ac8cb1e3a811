// Stand-in for the Pangle (CSJ) ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.alledex.stubs.AdPlaceholder;

public class TTSplashAd {
    private final Context context;
    private AdInteractionListener listener;
    private View view;

    public TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The splash view: shown when it is on screen; skipped from its control, timed over at its countdown's end. */
    public View getSplashView() {
        if (view == null) {
            view = AdPlaceholder.splashView(context, "CSJ", () -> listener.onAdShow(view, 2),
                    () -> listener.onAdSkip(), () -> listener.onAdTimeOver());
        }
        return view;
    }

    /** A landing page (browser) ad. */
    public int getInteractionType() {
        return 2;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
