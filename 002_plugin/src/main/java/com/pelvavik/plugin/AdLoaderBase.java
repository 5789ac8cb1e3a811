package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

/**
 * A loader bound to the activity that asked for the ad.
 */
public class AdLoaderBase {
    public final Context context;

    public AdLoaderBase(Activity activity) {
        this.context = activity;
    }
}
