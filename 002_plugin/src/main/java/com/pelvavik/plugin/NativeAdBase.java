/*
 * Supplies the defaults for the plug-in's native ads, which subclasses override where their
 * network has the data. The creative type and the image list are derived from getImageUrl, and
 * getPrice falls back to getEcpm. Status changes flow through dispatchStatus, which records the
 * new status and then notifies the listener set through setNativeStatusChangeListener. Bidding
 * reports and download pause or resume do nothing here.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the plug-in's native ads: the loaded ad behind each, and its download status for the
 * app's status listener. A network that gives only text, image and icon leaves the rest as here:
 * no app to download, no video, no price.
 */
public abstract class NativeAdBase implements NativeAd, NativeAdItem {
    public NativeAd.NativeStatusChangeListener statusListener;
    /**
     * Holds the last status passed to dispatchStatus.
     */
    public int pendingStatus;
    public int downloadStatus;
    public AdObject adObject;

    public AdObject getAdObject() {
        return adObject;
    }

    public abstract AdSource getAdSource();

    public abstract int getSortOrder();

    public void dispatchStatus(int status) {
        // The status is stored first, so it is kept even when no listener has been set.
        pendingStatus = status;
        if (statusListener != null) {
            statusListener.onAdStatusChanged();
        }
    }

    /**
     * Marks the ad's view with the "AD" logo; the network then takes the clicks.
     */
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
        // The logo is added to the container itself, using the container's own context.
        AdLogoProvider.addLogo(container.getContext(), container);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews) {
        // Delegates to the three-argument form with null logo params.
        registerViewForInteraction(container, clickViews, null);
    }

    @Override
    public double getPrice() {
        // A subclass that overrides getEcpm changes the price too; with the base getEcpm it is 0.
        return getEcpm();
    }

    @Override
    public Bitmap getAdLogo() {
        // The logo comes from AdLogoProvider, called with a null argument.
        return AdLogoProvider.getLogo(null);
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public long getAppPackageSize() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public String getDeveloperName() {
        return null;
    }

    /** 2: an image ad, 3: an icon with title and text. */
    @Override
    public int getCreativeType() {
        // TextUtils.isEmpty treats null and an empty string alike, so either one gives 3.
        return TextUtils.isEmpty(getImageUrl()) ? 3 : 2;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public double getEcpm() {
        return 0;
    }

    @Override
    public List<String> getImageUrls() {
        // A new list is built on each call, holding the single image url, or nothing when that url
        // is null or empty.
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(getImageUrl())) {
            urls.add(getImageUrl());
        }
        return urls;
    }

    @Override
    public String getPermissionsUrl() {
        return null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void reportPrice(double price, double secondPrice) {
    }

    @Override
    public void reportLoss(int reason) {
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void resumeAppDownload() {
    }

    @Override
    public void setNativeStatusChangeListener(NativeAd.NativeStatusChangeListener listener) {
        statusListener = listener;
    }
}
