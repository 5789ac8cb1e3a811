package com.pelvavik.plugin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a click on an ad to every listener of its ad info entry, in the order they were added.
 */
public class AdDispatcher {
    public final Activity activity;
    public final AdInfoEntry config;
    public final List<DownloadTrackingListener> listeners = new ArrayList<>();

    public AdDispatcher(Activity activity, AdInfoEntry config) {
        this.activity = activity;
        this.config = config;
    }

    public void addListener(DownloadTrackingListener listener) {
        listeners.add(listener);
    }

    public void dispatch() {
        String channelId = config.data == null ? null : config.data.optString(AdJsonKeys.adIdKey);
        for (DownloadTrackingListener listener : listeners) {
            listener.onAdClick(channelId, null);
        }
    }
}
