/*
 * Builds a config, slot, loader and dispatcher from one code id, with the caller's load listener
 * set on the loader. Show, failure and click callbacks from the dispatcher become tracked events
 * with codes 24, 5000 and 4000, all sent against the slot created here.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class AdTrackingListener implements DownloadTrackingListener {
    public final Context context;
    public final AdInfoEntry config;
    public final AdSlotInfo slot;
    public final AdLoader loader;
    public final AdDispatcher dispatcher;

    public AdTrackingListener(Activity activity, String codeId, AdLoadListener listener) {
        this.context = activity;
        this.config = AdUtils.createConfig(codeId);
        this.slot = AdUtils.createSlot();
        this.loader = new AdLoader(config);
        loader.setListener(listener);
        this.dispatcher = new AdDispatcher(activity, config);
        // This object and the loader are both registered on the dispatcher, so the dispatcher's
        // events can reach both tracking and loading.
        dispatcher.addListener(this);
        dispatcher.addListener(loader);
    }

    @Override
    public void onAdShow(String channelId) {
        AdEventTracker.track(context, 24, slot);
    }

    @Override
    public void onAdFailed(String channelId) {
        AdEventTracker.track(context, 5000, slot);
    }

    @Override
    public void onAdClick(String channelId, Uri uri) {
        AdEventTracker.track(context, 4000, slot);
    }
}
