/*
 * Loads and shows an AdMob rewarded ad for one slot and passes its events to a
 * RewardVideoListener, tagging errors with type 23. loadAd initializes Mobile Ads and requests the
 * slot's adUnitId. On success the loaded ad is kept in rewardedAd, given a
 * RewardedFullScreenCallback and reported through onAdLoaded. showAd uses that kept ad, so it
 * depends on a successful load having stored it first.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardedAd extends RewardedAdLoader {

	public RewardedAd rewardedAd;

	public AdmobRewardedAd(Activity context, AdSlotInfo adSlot, RewardVideoListener listener) {
		super(context, adSlot, listener);
	}

	@Override
	public int getAdType() {
		return 23;
	}

	@Override
	public void showAd(Activity activity) {
		// The reward arrives through this callback, apart from close, impression, click and show
		// failure, which come through RewardedFullScreenCallback.
		rewardedAd.show(activity, new OnUserEarnedRewardListener() {
			public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
				// Handle the reward.
				if (listener != null) {
					listener.onReward();
				}
			}
		});
	}

	@Override
	public void loadAd() {
		Context context;
		// The context field is read while holding this object's lock.
		synchronized (this) {
			context = this.context;
		}
		AdSdkInitializer.initMobileAds(context);
		AdRequest adRequest = new AdRequest.Builder().build();
		RewardedAd.load(getActivity(), adSlot.adUnitId, adRequest, new RewardedAdLoadCallback() {
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				if (listener != null) {
					listener.onError(23, loadAdError.getCode(), loadAdError.getMessage());
				}
			}

			public void onAdLoaded(@NonNull RewardedAd loadedRewardedAd) {
				// Asset loaded.
				if (listener != null) {
					rewardedAd = loadedRewardedAd;
					loadedRewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback());
					listener.onAdLoaded(AdmobRewardedAd.this);
				}
			}
		});
	}

	public class RewardedFullScreenCallback extends FullScreenContentCallback {

		public void onAdDismissedFullScreenContent() {
			if (listener != null) {
				listener.onAdClosed();
			}
		}

		public void onAdFailedToShowFullScreenContent(AdError adError) {
			// A null AdError is not reported.
			if (listener != null && adError != null) {
				listener.onError(23, adError.getCode(), adError.getMessage());
			}
		}

		public void onAdImpression() {
			if (listener != null) {
				listener.onAdShow();
			}
		}

		public void onAdClicked() {
			if (listener != null) {
				listener.onAdClicked();
			}
		}
	}
}
