/*
 * getECPMLevel gives a fixed empty string here, while the SDK gives the served ad's level.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK (not served): a plain placeholder feed ad for an ad place id. It
 * is exposed once its container is attached and a tap on a click view is a click.
 */
public class XAdNativeResponse implements NativeResponse {
    private final String adPlaceId;
    private AdInteractionListener listener;

    public XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        this.listener = listener;
        // Exposure fires on every attach of the container, with no check that it is on screen, so
        // a re-added or recycled view reports again; the SDK reports exposure only once the ad is
        // seen on screen.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(this::handleClick);
        }
    }

    @Override
    public void handleClick(View view) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public long getAppSize() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getActButtonString() {
        return "View";
    }

    @Override
    public String getPublisher() {
        return "Baidu";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    @Override
    public String getTitle() {
        return "Baidu feed ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "A placeholder ad";
    }

    @Override
    public int getDownloadStatus() {
        return -1;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getMainPicWidth() {
        return 0;
    }

    @Override
    public int getMainPicHeight() {
        return 0;
    }

    @Override
    public String getHtmlSnippet() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void resumeAppDownload() {
    }
}
