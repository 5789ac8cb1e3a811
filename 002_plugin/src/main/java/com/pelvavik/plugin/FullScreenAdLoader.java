/*
 * Builds and binds the full-screen ad for one waterfall slot. Unless shouldSkipPool says
 * otherwise, createAd first asks AdManager for a pooled ad. It builds a new network adapter from
 * the slot's sourceType and subType only when the pool neither returned nor adopted an ad. Every
 * adapter shares one InterstitialAdapter made from this loader's adType. A loaded ad goes on to
 * the FullScreenAdListener as the InterstitialAd the app sees.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告创建工厂，负责创建并加载对应广告平台的全屏广告。
 */
public class FullScreenAdLoader extends WaterfallAdLoader {

	public FullScreenAdLoader(Activity context, final FullScreenAdListener listener, final int adType) {
		super(context, listener, adType);
	}

	@Override
	public void onAdLoaded(AdCore ad) {
		// The cast expects an ad that came from createAd, whose results are all
		// FullScreenAdAdapter instances.
		FullScreenAdAdapter adAdapter = (FullScreenAdAdapter) ad;
		if (listener != null) {
			((FullScreenAdListener) listener).onAdLoaded(adAdapter);
		}
	}

	@Override
	public int getNoFillErrorCode() {
		// This is the code the loader gives for no fill; the method below gives -2002002 for a
		// timeout.
		return -2002001;
	}

	@Override
	public int getTimeoutErrorCode() {
		return -2002002;
	}

	@Override
	public AdCore createAd(Context activityOrApplication, AdSlotInfo adSlot, int childIndex, int siblingCount) {
		FullScreenAdAdapter ad = null;
		// A context that is not an Activity returns null and skips bindAd, because every adapter
		// built here takes an Activity.
		if (activityOrApplication != null && activityOrApplication instanceof Activity) {
			Activity activity = (Activity) activityOrApplication;
			// 接口适配层
			AtomicBoolean adoptedRef = new AtomicBoolean(false);
			InterstitialAdapter adapter = new InterstitialAdapter(adType);
			if (!shouldSkipPool()) {
				ad = AdManager.getInstance().obtainAd(activity, adSlot, adapter, FullScreenAdAdapter.class, adoptedRef);
			}
			// A new adapter is built when the pool gave no ad and did not adopt the request, or
			// when the pool is skipped; in the skipped case, obtainAd never ran.
			if ((ad == null && !adoptedRef.get()) || shouldSkipPool()) {
				// Source types 2, 3, 10 and 18 pick a separate class for subType 6. An unlisted
				// type, for example 5, leaves ad null.
				switch (adSlot.sourceType) {
					case 1:
						ad = new FusionFullScreenAd(activity, adSlot, adapter);
						break;
					case 2:
						if (adSlot.subType == 6) {
							ad = new GdtSubType6FullScreenAd(activity, adSlot, adapter);
						} else {
							ad = new GdtFullScreenAd(activity, adSlot, adapter);
						}
						break;
					case 3:
						if (adSlot.subType == 6) {
							ad = new CsjSubType6FullScreenAd(activity, adSlot, adapter);
						} else {
							ad = new CsjFullScreenAd(activity, adSlot, adapter);
						}
						break;
					case 8:
						ad = new BaiduFullScreenAd(activity, adSlot, adapter);
						break;
					case 10:
						if (adSlot.subType == 6) {
							ad = new KsSubType6FullScreenAd(activity, adSlot, adapter);
						} else {
							ad = new KsFullScreenAd(activity, adSlot, adapter);
						}
						break;
					case 12:
						ad = new SigmobFullScreenAd(activity, adSlot, adapter);
						break;
					case 14:
						ad = new JadFullScreenAd(activity, adSlot, adapter);
						break;
					case 15:
						ad = new InterstitialAdImpl(activity, adSlot, adapter);
						break;
					case 17:
						ad = new JadBlFullScreenAd(activity, adSlot, adapter);
						break;
					case 18:
						if (adSlot.subType == 6) {
							ad = new GroMoreSubType6FullScreenAd(activity, adSlot, adapter);
						} else {
							ad = new GroMoreInterstitialAd(activity, adSlot, adapter);
						}
						break;
					case 19:
						ad = new KlevinFullScreenAd(activity, adSlot, adapter);
						break;
					case 22:
						ad = new MaxInterstitialAdapter(activity, adSlot, adapter);
						break;
					case 23:
						ad = new AdMobFullScreenAd(activity, adSlot, adapter);
						break;
					case 24:
						ad = new FacebookFullScreenAd(activity, adSlot, adapter);
						break;
					case 25:
						ad = new UnityFullScreenAd(activity, adSlot, adapter);
						break;
					case 26:
						ad = new PangleInterstitialAd(activity, adSlot, adapter);
						break;
					default:
						break;
				}
			}
			// bindAd runs for pooled ads, new ads and null alike, with the shared adapter and this
			// loader's adType.
			bindAd(ad, adSlot, adapter, this.adType);
		}
		return ad;
	}
}
