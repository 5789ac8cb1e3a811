// Stand-in for the Huawei ads SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.alledex.stubs.AdPlaceholder;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdActionListener;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

/** The splash view: it holds the placeholder once loaded (shown on screen, dismissed from its control or at its countdown's end). */
public class PPSSplashView extends FrameLayout {
    private AdSlotParam param;
    private AdActionListener actionListener;
    private AdListener listener;

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdSlotParam(AdSlotParam param) {
        this.param = param;
    }

    public void setAdActionListener(AdActionListener listener) {
        this.actionListener = listener;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (param != null && !param.getAdIds().isEmpty() && AdPlaceholder.fills(param.getAdIds().get(0))) {
                addView(AdPlaceholder.splashView(getContext(), "Huawei", () -> actionListener.onAdShowed(),
                        () -> listener.onAdDismissed(), () -> listener.onAdDismissed()));
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(204);
            }
        });
    }
}
