/*
 * Starts a NativeAdLoader on construction, with itself as the callback, and keeps the first ad
 * loaded. Load, error, show and click events reach NativeAdListener only while the weakly held
 * activity is still alive. renderInto is for use after onNativeAdLoad: it replaces the container's
 * content with a frame holding a center-cropped ad image, an optional centered logo image and an
 * ad logo, and registers the frame as the clickable area. getEcpm and getInteractionType read the
 * stored ad and return 0 before a load.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NativeAdAdapter implements NativeAdLoadCallback, NativeAdInteractionCallback {
    public final NativeAdListener listener;
    public final WeakReference<Activity> activityRef;
    public NativeAdItem nativeAd;
    public final String logoUrl;
    public final List<Integer> sizes;
    public final NativeAdLoader loader;

    public NativeAdAdapter(Activity activity, AdSlotInfo slot, AppDownloadListener downloadListener, NativeAdListener listener) {
        activityRef = new WeakReference<>(activity);
        loader = new NativeAdLoader(activity, slot, downloadListener, this);
        this.listener = listener;
        this.sizes = slot.getSizes();
        this.logoUrl = slot.getLogoUrl();
        // The load starts last, after listener, sizes and logoUrl have been assigned, so callbacks
        // can use them.
        loader.start();
    }

    public void renderInto(ViewGroup container, AdImageListener imageListener) {
        Context context = getActivity();
        // If the activity has been collected, nothing is rendered and the container keeps its old
        // content.
        if (context == null) return;
        container.removeAllViews();
        FrameLayout layout = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ArrayList<View> clickables = new ArrayList<>();
        clickables.add(layout);
        // Only the frame itself is registered as clickable, so a tap anywhere on the frame counts
        // as an ad click.
        nativeAd.registerViewForInteraction(layout, clickables);
        if (!TextUtils.isEmpty(logoUrl)) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            if (screenWidth > 0 && screenHeight > 0) {
                ImageView logoImageView = new ImageView(context);
                // The logo box is 4/5 of the screen width and half its height; a 1080x1920 screen
                // gives 864x960 px.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth * 4 / 5, screenHeight / 2);
                params.gravity = Gravity.CENTER;
                logoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                layout.addView(logoImageView, params);
                AdImageLoader loader = new AdImageLoader();
                loader.url = logoUrl;
                loader.load(logoImageView);
            }
        }
        // Added after the optional logo image, so it is drawn above it, because FrameLayout draws
        // children in the order they were added.
        AdLogoProvider.addLogo(context, layout);
        AdImageLoader loader = new AdImageLoader();
        // The stored item must also be a NativeAd; otherwise this cast throws ClassCastException.
        loader.url = ((NativeAd) nativeAd).getImageUrl();
        // Only the main image load reports to imageListener; the logo image load has no listener.
        loader.imageListener = imageListener;
        loader.load(imageView);
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public NativeAdItem getNativeAd() {
        return nativeAd;
    }

    public final Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public int getInteractionType() {
        return nativeAd != null ? nativeAd.getInteractionType() : 0;
    }

    @Override
    public void onError(int error, String reason) {
        if (listener != null && getActivity() != null) {
            listener.onError(error, reason);
        }
    }

    @Override
    public void onNativeAdLoad(List<NativeAdItem> ads) {
        // Only the first ad is kept; an empty list would throw IndexOutOfBoundsException here.
        nativeAd = ads.get(0);
        if (listener != null && getActivity() != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onAdClicked(NativeAdItem ad, View view) {
        if (listener != null && getActivity() != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow(NativeAdItem ad) {
        if (listener != null && getActivity() != null) {
            listener.onAdShow();
        }
    }

    @Override
    public long getEcpm() {
        // The cast drops any fractional part of the price, so 12.9 becomes 12.
        return nativeAd != null ? (long) nativeAd.getPrice() : 0L;
    }
}
