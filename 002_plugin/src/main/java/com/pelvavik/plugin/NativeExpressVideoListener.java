/*
 * Callbacks for native express video ads. Each method names the ad it concerns, so one listener
 * can follow several ads. onVideoAdsLoaded delivers the whole batch together with its group. The
 * other methods report one ad's load, render, playback, click, close or error.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import java.util.List;

public interface NativeExpressVideoListener extends CommonListener{
  void onVideoAdsLoaded(NativeExpressAdGroup group, List<NativeExpressVideoAd> ads);

  void onVideoLoaded(NativeExpressVideoAd ad);
  void onVideoError(NativeExpressVideoAd ad, int code, String error);
  void onVideoProgress(NativeExpressVideoAd ad, long watchedDuration, long duration);

  void onVideoRendered(NativeExpressVideoAd ad, View adView);

  void onVideoPlay(NativeExpressVideoAd ad);
  void onVideoPause(NativeExpressVideoAd ad);
  void onVideoResume(NativeExpressVideoAd ad);
  void onVideoStop(NativeExpressVideoAd ad);
  void onVideoClick(NativeExpressVideoAd ad);
  void onVideoSkip(NativeExpressVideoAd ad);
  void onVideoClose(NativeExpressVideoAd ad);
  void onVideoComplete(NativeExpressVideoAd ad);
}
