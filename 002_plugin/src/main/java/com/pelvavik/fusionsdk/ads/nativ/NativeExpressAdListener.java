/*
 * Callbacks of a native express load: the ad list, then each ad's click, show, close and render
 * outcome, plus onError; FusionAdSDK fills them from plug-in callbacks.
 */
package com.pelvavik.fusionsdk.ads.nativ;

import android.view.View;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;

public interface NativeExpressAdListener extends CommonListener {
    void onNativeExpressAdLoad(List<NativeExpressAd> ads);

    void onAdClicked(NativeExpressAd ad, View view);

    void onAdShow(NativeExpressAd ad);

    void onAdClosed(NativeExpressAd ad);

    void onRenderSuccess(NativeExpressAd ad);

    void onRenderFail(NativeExpressAd ad);
}
