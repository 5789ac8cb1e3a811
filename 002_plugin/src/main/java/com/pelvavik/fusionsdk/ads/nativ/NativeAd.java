/*
 * A native ad that the host lays out itself. Getters give its texts, image and video URLs, sizes,
 * app-download details and eCPM. reportPrice and reportLoss send back a price pair or a loss
 * reason. registerViewForInteraction hands over the container, the click views and the logo
 * layout. A status listener can be set to hear of changes.
 */
package com.pelvavik.fusionsdk.ads.nativ;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A native ad: its material for the host's own layout, and the views that take its clicks.
 */
public interface NativeAd {
    Bitmap getAdLogo();

    String getAdLogoUrl();

    int getAdType();

    String getAppName();

    long getAppPackageSize();

    String getAppVersion();

    String getButtonText();

    int getCreativeType();

    String getDesc();

    String getDeveloperName();

    int getDownloadStatus();

    int getDuration();

    int getHeight();

    int getWidth();

    String getHtmlSnippet();

    String getIconUrl();

    double getEcpm();

    String getImageUrl();

    List<String> getImageUrls();

    int getInteractionType();

    String getPermissionsUrl();

    String getPrivacyUrl();

    String getTitle();

    String getVideoUrl();

    void reportPrice(double price, double secondPrice);

    void reportLoss(int reason);

    void pauseAppDownload();

    void resumeAppDownload();

    /**
     * logoParams are FrameLayout params, so they lay out a child placed within a FrameLayout.
     */
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams logoParams);

    void setNativeStatusChangeListener(NativeStatusChangeListener listener);

    /** The ad networks a native ad can come from. */
    interface UnionType {
    }

    /**
     * Single-method listener, set through setNativeStatusChangeListener.
     */
    interface NativeStatusChangeListener {
        void onAdStatusChanged();
    }
}
