/*
 * Base for one network's splash ad shown through an AdContainer. renderAd runs a fixed sequence:
 * onPrepare, then attachView puts adView into the container's detached view, and only if that
 * succeeds does onAttached call show for networks that have no view. onFinish always runs last.
 * Subclasses set adView, or override show and the hooks. notifyLoadResult turns the ready or
 * failed state into a listener call, and destroy clears pending main-thread work and recycles the
 * view.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.download.DownloadAdConfirmListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd;

public abstract class AbstractSplashAd extends AdCore<SplashListener> implements SplashAd, ContainerProvider {

    /**
     * May be null; both container accessors then return null and attachView adds nothing.
     */
    public final AdContainer container;
    /** The network's splash view, once loaded; renderAd puts it in the container. */
    public View adView;
    public AppDownloadListener downloadListener;

    public AbstractSplashAd(Activity activity, AdSlotInfo adSlot, AdContainer container, SplashListener listener) {
        super(activity, adSlot, listener);
        getTag();
        this.container = container;
        if (container != null) {
            container.init(activity);
        }
    }

    public ViewGroup getContainer() {
        AdContainer container = this.container;
        if (container != null) {
            return container.getView();
        }
        return null;
    }

    public ViewGroup getDetachedContainer() {
        AdContainer container = this.container;
        if (container != null) {
            return container.getDetachedView();
        }
        return null;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public AdContainer getAdContainer() {
        return this.container;
    }

    @Override
    public void destroy() {
        // Pending posts are removed before the view is recycled, and any Exception raised here is
        // swallowed.
        try {
            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
            }
            View adView = getAdView();
            if (adView != null) {
                DeviceDataCollector.recycle(adView);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public CommonListener createListener() {
        return new SplashListenerAdapter();
    }

    /**
     * Ready wins over failed, and a failure always carries code -1. When neither state holds, or
     * there is no listener, nothing is reported.
     */
    @Override
    public void notifyLoadResult() {
        if (this.listener != null) {
            if (isReady()) {
                this.listener.onAdLoaded(this);
            } else if (isFailed()) {
                this.listener.onError(getAdType(), -1, "splash cached error");
            }
        }
    }

    public void renderAd() {
        onPrepare();
        if (attachView()) {
            onAttached();
        }
        onFinish();
    }

    /**
     * Returns true unless addView throws. A missing view or container, or a view that already has
     * a parent, still counts as attached and lets onAttached run.
     */
    public boolean attachView() {
        try {
            View view = getAdView();
            if (view != null && getDetachedContainer() != null && view.getParent() == null) {
                getDetachedContainer().addView(view);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void onPrepare() {
    }

    /** Attached: the networks that show by themselves (no view) are shown now. */
    public void onAttached() {
        show();
    }

    /** Shows an ad that has no view of its own; false when there is none to show. */
    public boolean show() {
        return false;
    }

    public void onFinish() {
    }

    public View getAdView() {
        return adView;
    }

    @Override
    public void setDownloadConfirmListener(DownloadAdConfirmListener listener) {
    }

    @Override
    public int getAdType() {
        return 0;
    }

    /**
     * Bound to the main looper, so its posts run on the UI thread; destroy removes all of them.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
}
