package com.jd.ad.sdk.imp.banner;

import android.content.Context;

import com.jd.ad.sdk.imp.JadAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

/** Stand-in for the JD ad SDK banner (not served). */
public class JadBanner extends JadAd {
    public JadBanner(Context context, JadPlacementParams params, JadListener listener) {
        super(context, params, listener, "JD banner");
    }
}
