/*
 * Wraps an AppLovin MAX app-open ad as a splash ad that reports under type 22. loadAd initializes
 * AppLovin, creates a MaxAppOpenAd for the slot's adUnitId, attaches an ApplovinAppOpenListener
 * and starts loading, and each call replaces the previous MaxAppOpenAd. The listener keeps the
 * loaded MaxAd as currentAd, which getAdObject returns. It also forwards display, hide, click,
 * load failure and display failure to the SplashListener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

@Deprecated
public class ApplovinAppOpenAd extends AbstractSplashAd {

	public MaxAppOpenAd appOpenAd;
	public MaxAd currentAd;

	public ApplovinAppOpenAd(Activity activity, AdSlotInfo adSlot, AdContainer skipRuleProvider, SplashListener listener) {
		super(activity, adSlot, skipRuleProvider, listener);
	}

	@Override
	public boolean show() {
		try {
			// Returns true only when the ad exists, reports ready and showAd throws nothing; any
			// exception becomes false.
			if (appOpenAd != null && appOpenAd.isReady()) {
				appOpenAd.showAd();
				return true;
			}
		} catch (Exception ignore) {
		}
		return false;
	}

	@Override
	public void loadAd() {
		Context context;
		synchronized (this) {
			context = this.context;
		}
		AdSdkInitializer.initAppLovin(context);
		appOpenAd = new MaxAppOpenAd(adSlot.adUnitId, getActivity());
		appOpenAd.setListener(new ApplovinAppOpenListener());
		appOpenAd.loadAd();
	}

	@Override
	public int getAdType() {
		return 22;
	}

	@Override
	public void destroy() {
		// Does nothing if loadAd has not run.
		if (appOpenAd != null) {
			appOpenAd.destroy();
		}
	}

	@Override
	public Object getAdObject() {
		return this.currentAd;
	}

	public class ApplovinAppOpenListener implements MaxAdListener {
		public void onAdLoaded(MaxAd maxAd) {
			currentAd = maxAd;
			listener.onAdLoaded(ApplovinAppOpenAd.this);
		}

		public void onAdDisplayed(MaxAd maxAd) {
			listener.onAdShow();
		}

		public void onAdHidden(MaxAd maxAd) {
			listener.onAdDismiss();
		}

		public void onAdClicked(MaxAd maxAd) {
			listener.onAdClicked();
		}

		public void onAdLoadFailed(String s, MaxError maxError) {
			listener.onError(22, maxError.getCode(), maxError.getMessage());
		}

		public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
			listener.onError(22, maxError.getCode(), maxError.getMessage());
		}
	}
}
