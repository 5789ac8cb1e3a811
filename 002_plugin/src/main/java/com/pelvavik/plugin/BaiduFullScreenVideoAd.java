/*
 * Loads and plays a Baidu full-screen video ad for one slot, reporting under type 8. loadAd
 * creates a FullScreenVideoAd with a BaiduFullScreenVideoListener and starts the load. That
 * listener turns the SDK's load, cache, show, click, completion, skip, close and failure callbacks
 * into FullScreenVideoListener calls. reportPrice and reportLoss hand the same SDK object to
 * BaiduState for bidding results.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class BaiduFullScreenVideoAd extends FullScreenVideoAdBase {

	public FullScreenVideoAd fullScreenVideoAd;

	public BaiduFullScreenVideoAd(Activity activity, AdSlotInfo adSlot, FullScreenVideoListener listener) {
		super(activity, adSlot, listener);
	}

	@Override
	public int getAdType() {
		return 8;
	}

	@Override
	public void reportPrice(double win, double lose) {
		BaiduState.reportPrice(8, fullScreenVideoAd, win, lose);
	}

	@Override
	public void reportLoss(int lossPrice) {
		BaiduState.reportLoss(8, fullScreenVideoAd, lossPrice);
	}

	@Override
	public void loadAd() {
		// Each call replaces fullScreenVideoAd, so showAd, getAdObject and price reports act on
		// the latest load.
		fullScreenVideoAd = new FullScreenVideoAd(context, adSlot.adUnitId, new BaiduFullScreenVideoListener(), false);
		fullScreenVideoAd.load();
	}

	@Override
	public Object getAdObject() {
		return this.fullScreenVideoAd;
	}

	public void showAd(Activity activity) {
		// Does nothing before loadAd has run.
		if (fullScreenVideoAd != null) {
			fullScreenVideoAd.show();
		}
	}

	public class BaiduFullScreenVideoListener implements FullScreenVideoAd.FullScreenVideoAdListener {

		public void onAdShow() {
			if (listener != null) {
				listener.onAdShow();
			}
		}

		public void onAdClick() {
			if (listener != null) {
				listener.onAdClicked();
			}
		}

		public void onVideoDownloadSuccess() {
			if (listener != null) {
				listener.onFullScreenVideoCached();
			}
		}

		/**
		 * A failed video download is not passed on.
		 */
		public void onVideoDownloadFailed() {
		}

		public void playCompletion() {
			if (listener != null) {
				listener.onVideoComplete();
			}
		}

		public void onAdClose(float playScale) {
			if (listener != null) {
				listener.onAdClosed();
			}
		}

		public void onAdSkip(float playScale) {
			if (listener != null) {
				listener.onAdSkip();
			}
		}

		public void onAdFailed(String reason) {
			if (listener != null) {
				// The SDK supplies only a reason text, so the code is given as -1.
				listener.onError(8, -1, reason);
			}
		}

		public void onAdLoaded() {
			if (listener != null) {
				listener.onFullScreenVideoLoaded(BaiduFullScreenVideoAd.this);
			}
		}
	}
}
