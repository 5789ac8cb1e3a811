package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** Stand-in for the Baidu ad SDK (not served): one loaded feed ad. */
public interface NativeResponse {
    enum MaterialType {
        NORMAL, HTML, VIDEO
    }

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    String getECPMLevel();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void handleClick(View view);

    String getBrandName();

    long getAppSize();

    String getAppVersion();

    String getActButtonString();

    String getPublisher();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    boolean isNeedDownloadApp();

    MaterialType getMaterialType();

    String getTitle();

    String getDesc();

    int getDownloadStatus();

    int getDuration();

    int getMainPicWidth();

    int getMainPicHeight();

    String getHtmlSnippet();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    void pauseAppDownload();

    void resumeAppDownload();
}
