package com.pelvavik.plugin;

/**
 * The loader of one ad info entry: it times the ad's clicks and tells its listener about the ad's
 * data.
 */
public class AdLoader extends ClickTimer implements DownloadTrackingListener {
    public final AdInfoEntry config;
    public AdLoadListener listener;

    public AdLoader(AdInfoEntry config) {
        this.config = config;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
