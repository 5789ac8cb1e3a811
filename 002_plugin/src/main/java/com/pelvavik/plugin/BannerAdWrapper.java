/*
 * Bridges banner loader events to an AdEventListener through AdapterBridge. Load and error go to
 * notifyLoaded and onFailed. Close, show and click are forwarded only while isCurrent holds, and
 * show and click are also recorded by AdEventTracker.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.banner.BannerAd;

public class BannerAdWrapper extends AdapterBridge<BannerAdLoader, BannerAdAdapter, AdEventListener> implements AdEventListener {
	public BannerAdWrapper(int adType) {
		super(adType);
	}

	@Override
	public void onAdLoaded(BannerAd ad) {
		notifyLoaded();
	}

	@Override
	public void onAdClose() {
		if (isCurrent()) {
			if (listener != null) {
				listener.onAdClose();
			}
		}
	}

	@Override
	public void onAdShow() {
		if (isCurrent()) {
			AdEventTracker.trackShow(AdConfigStore.current, adSlot, adUnitId, adType);
			if (listener != null) {
				listener.onAdShow();
			}
		}
	}

	@Override
	public void onError(int adType, int code, String msg) {
		onFailed(adType, code, msg);
	}

	@Override
	public void onAdClicked(View view) {
		if (isCurrent()) {
			// The click is tracked whenever this bridge is current, but forwarded only when
			// shouldDispatchClick allows it.
			boolean checkStatus = AdInteractionUtils.shouldDispatchClick(adSlot);
			AdEventTracker.trackClick(AdConfigStore.current, adSlot, adUnitId, adType);
			if (checkStatus) {
				if (listener != null) {
					listener.onAdClicked(view);
				}
			}
		}
	}
}
