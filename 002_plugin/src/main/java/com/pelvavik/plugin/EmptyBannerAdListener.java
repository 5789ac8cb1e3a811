/*
 * Implements every AdEventListener callback as a no-op, so it can stand in wherever a listener is
 * required but no events should be handled.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;

/**
 * 广告的响应事件（空实现）
 */
public class EmptyBannerAdListener implements AdEventListener {
    @Override
    public void onAdClicked(View view) {}

    @Override
    public void onAdLoaded(BannerAd ad) {}

    @Override
    public void onAdClose() {}

    @Override
    public void onAdShow() {}

    @Override
    public void onError(int adType, int code, String msg) {}
}
