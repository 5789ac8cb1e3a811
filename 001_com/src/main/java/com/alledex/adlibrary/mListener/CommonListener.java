/*
 * Callbacks through which AdFactory reports one ad request, whatever its format, to the caller.
 */
package com.alledex.adlibrary.mListener;

import com.alledex.adlibrary.mAd.CommonAd;

public interface CommonListener {
    void onAdLoad(CommonAd ad);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onError(int code, int extCode, String msg);
}
