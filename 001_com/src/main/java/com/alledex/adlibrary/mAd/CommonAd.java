/*
 * The handle each format wrapper implements; every wrapper leaves some of these calls empty.
 */
package com.alledex.adlibrary.mAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface CommonAd {
    void showAd(ViewGroup container);

    void show(Activity activity);

    View getView();

    void destroy();
}
