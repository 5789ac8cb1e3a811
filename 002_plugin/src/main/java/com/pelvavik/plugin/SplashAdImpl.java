/*
 * Drives a splash waterfall for the host. createLoader builds a SplashLoader per ad type, with a
 * SplashCallback bound to the same type, and each callback feeds success or failure back into the
 * base loader. When a result arrives, handleResult reports it and shows it in the view group if
 * that group still exists. Callbacks translate network events into SplashAdListener calls, with
 * closing reported at most once per callback.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.splash.SplashAd;
import com.pelvavik.fusionsdk.ads.splash.SplashAdListener;

import java.lang.reflect.Method;

public class SplashAdImpl extends AbstractAdLoader<SplashAdListener, Object> {

    /**
     * Held weakly, so the loader does not keep the host's view group alive. Once the group is
     * collected, loaded ads are still reported but not shown.
     */
    public final WeakHolder<ViewGroup> container;

    public boolean adShown = false;

    public SplashAdImpl(Activity activity, ViewGroup container, SplashAdListener listener) {
        super(activity, listener);
        this.container = new WeakHolder<>(container);
    }

    @Override
    public WaterfallAdLoader createLoader(Context context, int adType) {
        // The callback and the loader are built with the same adType.
        return new SplashLoader(context, new SplashCallback(adType), adType);
    }

    @Override
    public void handleResult(Object adInstance) {
        SplashAd ad = (SplashAd) adInstance;
        SplashAdListener listener = this.listener;
        // Only ads that also implement ContainerAd are reported and shown. Any other result, or a
        // missing listener, is dropped silently.
        if (listener != null && ad != null && ad instanceof ContainerAd) {
            listener.onSplashAdLoad(ad);
            ContainerAd containerAd = (ContainerAd) ad;
            ViewGroup viewGroup = container.get();
            if (viewGroup != null) {
                showAd(containerAd, viewGroup);
            }
        }
    }

    /**
     * Shows a loaded ad in the view group: at once when the loader was given one, else when the
     * host shows it (FusionAdSDK's SplashAd2).
     */
    public void showAd(ContainerAd containerAd, ViewGroup viewGroup) {
        // The container is attached and initialized only on the first show; later calls go
        // straight to showAd on the ad.
        if (!adShown) {
            Context context = viewGroup.getContext();
            AdContainer container = ((ContainerProvider) containerAd).getAdContainer();
            if (container != null) {
                container.attachTo(viewGroup, null);
                container.init(context);
            }
            adShown = true;
        }
        containerAd.showAd(viewGroup);
    }

    public class SplashCallback extends BaseSplashCallback implements SplashListener {

        public SplashCallback(int adType) {
            super(adType);
        }

        @Override
        public void onError(int platformCode, int code, String msg) {
            // Failure goes to the base loader with this callback's adType rather than to the
            // listener directly.
            SplashAdImpl.this.onFailure(this.adType, platformCode, code, msg);
        }

        @Override
        public void onAdClicked() {
            SplashAdListener listener = SplashAdImpl.this.listener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShow() {
            SplashAdListener listener = SplashAdImpl.this.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }

        /**
         * Skip and dismiss share closeNotified, so whichever arrives first sends onAdClosed and
         * the other is ignored.
         */
        @Override
        public void onAdSkip() {
            if (!this.closeNotified) {
                this.closeNotified = true;
                SplashAdListener listener = SplashAdImpl.this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }

        @Override
        public void onAdDismiss() {
            if (!this.closeNotified) {
                this.closeNotified = true;
                SplashAdListener listener = SplashAdImpl.this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }

        @Override
        public void onAdLoaded(SplashAd splashAd) {
            // Base bookkeeping runs first, then the outer loader receives the result with this
            // callback's adType.
            super.onAdLoaded(splashAd);
            SplashAdImpl.this.onSuccess(this.adType, splashAd);
        }

        @Override
        public void onADTick(long time) {
            SplashAdListener listener = SplashAdImpl.this.listener;
            if (listener != null) {
                try {
                    // onADTick is looked up reflectively since older SplashAdListener versions may lack it
                    if (!AdUtils.isDisabled()) {
                        Method onADTick = SplashAdListener.class.getDeclaredMethod("onADTick", long.class);
                        if (onADTick != null) {
                            onADTick.invoke(listener, time);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }

        /**
         * Kept per callback, so each ad type in the waterfall can report one close.
         */
        public boolean closeNotified = false;
    }
}
