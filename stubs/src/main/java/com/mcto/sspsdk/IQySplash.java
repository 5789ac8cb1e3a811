// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.mcto.sspsdk;

import android.content.Context;
import android.view.View;

import com.alledex.stubs.AdPlaceholder;

public class IQySplash {
    private final Context context;
    private IAdInteractionListener listener;
    private View view;

    public IQySplash(Context context) {
        this.context = context;
    }

    /** The splash view: shown when on screen; skipped from its control, timed over at its countdown's end. */
    public View getSplashView() {
        if (view == null) {
            view = AdPlaceholder.splashView(context, "iQiyi", () -> listener.onAdShow(),
                    () -> listener.onAdSkip(), () -> listener.onAdTimeOver());
        }
        return view;
    }

    public void setSplashInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface IAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();
    }
}
