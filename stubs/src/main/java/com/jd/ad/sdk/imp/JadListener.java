package com.jd.ad.sdk.imp;

import android.view.View;

/** Stand-in for the JD ad SDK (not served): ad events. */
public interface JadListener {
    void onAdLoadSuccess();

    void onAdLoadFailed(int code, String error);

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(int code, String error);

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
