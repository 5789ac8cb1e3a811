/*
 * Loads native ads for one slot and keeps the first ad, along with the slot's width and height,
 * for drawing its view. The holder is its own loader's callback. It stores the ad, then forwards
 * each event unchanged to the caller's callback. The constructor does not start the load;
 * loader.start() must be called.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Loads one native ad for a slot and keeps it, with the slot's size, for the view drawn from it.
 */
public class NativeAdHolder extends AdHolder implements NativeAdLoadCallback {
    /**
     * The reference is weak, so the holder does not keep the activity alive; getContext returns
     * null once the activity is collected.
     */
    public final WeakReference<Activity> activityRef;
    public final NativeAdLoader loader;
    public final NativeAdLoadCallback callback;
    public final AppDownloadListener appDownloadListener;
    public final int width;
    public final int height;
    public NativeAdItem nativeAd;

    public NativeAdHolder(Activity activity, AdSlotInfo adSlot, AppDownloadListener appDownloadListener, NativeAdLoadCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.appDownloadListener = appDownloadListener;
        this.callback = callback;
        this.width = adSlot.width;
        this.height = adSlot.height;
        this.loader = new NativeAdLoader(activity, adSlot, appDownloadListener, this);
    }

    public Context getContext() {
        return activityRef.get();
    }

    @Override
    public void onNativeAdLoad(List<NativeAdItem> ads) {
        // The list must hold at least one ad. Only the first ad is kept, but the whole list is
        // forwarded.
        nativeAd = ads.get(0);
        callback.onNativeAdLoad(ads);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }

    @Override
    public void onAdClicked(NativeAdItem ad, View view) {
        callback.onAdClicked(ad, view);
    }

    @Override
    public void onAdShow(NativeAdItem ad) {
        callback.onAdShow(ad);
    }
}
