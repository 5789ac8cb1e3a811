package com.jd.ad.sdk.imp.feed;

import android.content.Context;

import com.jd.ad.sdk.imp.JadAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

/** Stand-in for the JD ad SDK feed ad (not served). */
public class JadFeed extends JadAd {
    public JadFeed(Context context, JadPlacementParams params, JadListener listener) {
        super(context, params, listener, "JD feed ad");
    }
}
