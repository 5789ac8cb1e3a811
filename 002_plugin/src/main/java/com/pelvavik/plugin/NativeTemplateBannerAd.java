/*
 * Shows a native ad as a banner built from the app's adx_banner_ad_layout resource. loadAd creates
 * a NativeAdHolder, stores it in holder and starts its loader; NativeBannerViewListener then
 * reports success, or an error tagged as ad type 1. getView reads the holder's native ad, so it
 * depends on that load and returns null when there is no holder or context. The returned view is a
 * SizedAdContainerView sized from the holder, filled according to the ad's creative type,
 * registered for interaction and given an ad logo.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeTemplateBannerAd extends BannerAdAdapter {

    /**
     * Null until loadAd runs; getView casts it to NativeAdHolder.
     */
    public AdHolder holder;

    public NativeTemplateBannerAd(Activity activity, AdSlotInfo adSlot, AdEventListener adEventListener) {
        super(activity, adSlot, adEventListener);
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public void loadAd() {
        Activity activity = getActivity();
        AdSlotInfo slot = this.adSlot;
        AppDownloadListener appDownloadListener = this.appDownloadListener;
        NativeBannerViewListener nativeBannerViewListener = new NativeBannerViewListener();
        // Preparation uses the application context and happens before the holder is created.
        AdUtils.prepare(activity.getApplicationContext());
        NativeAdHolder nativeAdHolder = new NativeAdHolder(activity, slot, appDownloadListener, nativeBannerViewListener);
        // Assigned before the loader starts, so holder is already set whenever the load callback
        // fires.
        holder = nativeAdHolder;
        nativeAdHolder.loader.start();
    }

    @Override
    public View getView() {
        AdHolder adHolder = this.holder;
        if (adHolder == null) {
            return null;
        }
        NativeAdHolder nativeAdHolder = (NativeAdHolder) adHolder;
        Context context = nativeAdHolder.getContext();
        if (context == null) {
            return null;
        }
        SizedAdContainerView sizedAdContainerView = new SizedAdContainerView(context);
        int width = nativeAdHolder.width;
        int height;
        // The holder's size is used only when both width and height are non-zero; for example
        // 640x100 is used as is, while 640x0 takes the default below.
        if (width != 0 && (height = nativeAdHolder.height) != 0) {
            sizedAdContainerView.width = width;
            sizedAdContainerView.height = height;
        } else {
            // default banner ratio when the slot has no size
            sizedAdContainerView.width = 20.0f;
            sizedAdContainerView.height = 3.0f;
        }
        // The layout is found by name at runtime, so it must exist in the app's own package
        // resources; it is inflated with no parent.
        View layout = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("adx_banner_ad_layout", "layout", context.getPackageName()), null);
        // MATCH_PARENT, so the inflated layout fills the container in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The creative type picks the content: 2 shows one large image, 3 shows an icon with title
        // and description, and any other value shows title and description only.
        int creativeType = ((NativeAd) nativeAdHolder.nativeAd).getCreativeType();
        if (creativeType == 2) {
            String imageUrl = ((NativeAd) nativeAdHolder.nativeAd).getImageUrl();
            // When there is no image url, the icon url is used in its place.
            if (imageUrl == null) {
                imageUrl = ((NativeAd) nativeAdHolder.nativeAd).getIconUrl();
            }
            ImageView imageView = layout.findViewById(DeviceDataCollector.getResourceId(layout.getContext(), "image"));
            imageView.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.getContext();
            AdImageLoader imageLoader = new AdImageLoader();
            imageLoader.url = imageUrl;
            imageLoader.load(imageView);
        } else if (creativeType != 3) {
            Context layoutContext = layout.getContext();
            // The cast below requires bottom_layout to sit directly inside a FrameLayout,
            // otherwise it throws ClassCastException.
            View bottomLayout = layout.findViewById(DeviceDataCollector.getResourceId(layoutContext, "bottom_layout"));
            ((FrameLayout.LayoutParams) bottomLayout.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            bottomLayout.setVisibility(View.VISIBLE);
            layout.findViewById(layoutContext.getResources().getIdentifier("text_layout", "id", layoutContext.getPackageName())).setVisibility(View.VISIBLE);
            String title = ((NativeAd) nativeAdHolder.nativeAd).getTitle();
            // Title and description are each shown only when non-null; a missing one leaves its
            // view at the layout's own visibility.
            if (title != null) {
                TextView textView = layout.findViewById(layoutContext.getResources().getIdentifier("title", "id", layoutContext.getPackageName()));
                textView.setVisibility(View.VISIBLE);
                textView.setText(title);
            }
            String desc = ((NativeAd) nativeAdHolder.nativeAd).getDesc();
            if (desc != null) {
                TextView textView2 = layout.findViewById(layoutContext.getResources().getIdentifier("desc", "id", layoutContext.getPackageName()));
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(desc);
            }
        } else {
            Context layoutContext = layout.getContext();
            ViewGroup viewGroup = layout.findViewById(DeviceDataCollector.getResourceId(layoutContext, "bottom_layout"));
            // MATCH_PARENT, so in the icon layout the bottom block takes the full height.
            viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewGroup.setVisibility(View.VISIBLE);
            layout.findViewById(layoutContext.getResources().getIdentifier("text_layout", "id", layoutContext.getPackageName())).setVisibility(View.VISIBLE);
            String iconUrl = ((NativeAd) nativeAdHolder.nativeAd).getIconUrl();
            ImageView imageView2 = layout.findViewById(layoutContext.getResources().getIdentifier("icon", "id", layoutContext.getPackageName()));
            // adjustViewBounds lets the icon's bounds follow the drawable's aspect ratio, and
            // FIT_XY then fills those bounds.
            imageView2.setAdjustViewBounds(true);
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.getContext();
            AdImageLoader imageLoader2 = new AdImageLoader();
            imageLoader2.url = iconUrl;
            imageLoader2.load(imageView2);
            String title2 = ((NativeAd) nativeAdHolder.nativeAd).getTitle();
            if (title2 != null) {
                TextView textView3 = layout.findViewById(layoutContext.getResources().getIdentifier("title", "id", layoutContext.getPackageName()));
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(title2);
            }
            String desc2 = ((NativeAd) nativeAdHolder.nativeAd).getDesc();
            if (desc2 != null) {
                TextView textView4 = layout.findViewById(layoutContext.getResources().getIdentifier("desc", "id", layoutContext.getPackageName()));
                textView4.setVisibility(View.VISIBLE);
                textView4.setText(desc2);
            }
        }
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(layout);
        // The whole inflated layout is passed as the clickable view list, together with the
        // container.
        nativeAdHolder.nativeAd.registerViewForInteraction(sizedAdContainerView, arrayList);
        // The logo goes into the container before the layout, so the layout is the later child.
        AdLogoProvider.addLogo(context, sizedAdContainerView);
        sizedAdContainerView.addView(layout, layoutParams);
        return sizedAdContainerView;
    }

    /**
     * Does nothing, and holder is left in place.
     */
    @Override
    public void destroy() {
    }

    @Override
    public Object getAdObject() {
        // No underlying ad object is exposed for this banner.
        return null;
    }

    /**
     * The banner has loaded once its native ad has.
     */
    public class NativeBannerViewListener implements NativeAdLoadCallback {
        /**
         * The ad list is ignored; success only reaches the adapter through notifyLoadSuccess.
         */
        @Override
        public void onNativeAdLoad(List<NativeAdItem> ads) {
            notifyLoadSuccess();
        }

        @Override
        public void onError(int code, String message) {
            // Errors carry ad type 1, matching getAdType.
            if (listener != null) {
                listener.onError(1, code, message);
            }
        }
    }
}
