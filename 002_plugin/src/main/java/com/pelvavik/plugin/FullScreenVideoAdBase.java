package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

public abstract class FullScreenVideoAdBase extends AdCore<FullScreenVideoListener> implements FullScreenVideoAd {
    public FullScreenVideoAdBase(Activity activity, AdSlotInfo adSlot, FullScreenVideoListener fullScreenVideoListener) {
        super(activity, adSlot, fullScreenVideoListener);
    }

    @Override
    public void show() {
        if (this.listener != null) {
            if (isReady()) {
                this.listener.onFullScreenVideoLoaded(this);
            } else if (isFailed()) {
                this.listener.onError(getAdType(), -1, "fullscreenAd cached error");
            }
        }
    }

    @Override // com.pelvavik.plugin.AdBase
    public CommonListener createListener() {
        return new EmptyFullScreenVideoListener();
    }

    /** Plays the loaded video over the activity. */
    public abstract void showAd(Activity activity);

    /** The bid this ad won (its price and the next one) or lost, told to its network. */
    public void reportPrice(double win, double lose) {
    }

    public void reportLoss(int lossPrice) {
    }
}
