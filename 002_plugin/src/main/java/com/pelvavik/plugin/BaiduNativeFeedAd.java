/*
 * Loads Baidu feed ads for one slot and wraps each returned NativeResponse as a NativeAd,
 * reporting under type 8. loadAd initializes Baidu, builds a BaiduNativeManager with a
 * download-confirm policy, looks up NativeResponse.handleClick(View) by reflection and requests
 * the feed with a BaiduFeedListener. That listener turns results into BaiduNativeAd objects for
 * onNativeAdsLoaded, or into onError calls. Each BaiduNativeAd answers metadata from its response,
 * maps SDK download states through mapDownloadStatus, and routes exposure, click and status events
 * back to the loader's listener.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告加载器。
 */
public class BaiduNativeFeedAd extends BaseNativeAdLoader {

    /**
     * Replaced with a new manager on every loadAd call.
     */
    public BaiduNativeManager baiduNativeManager;
    // 通过反射取得的 NativeResponse.handleClick(View)，取不到时为 null
    public Method handleClickMethod;

    public BaiduNativeFeedAd(Context context, AdSlotInfo adSlot, AdConfig loc, BaseNativeAdLoaderListener listener) {
        super(context, adSlot, loc, listener);
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initBaidu(context, adSlot.appId);
        baiduNativeManager = new BaiduNativeManager(context, adSlot.adUnitId);

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // A configured policy above zero is used as is, while zero or a negative value falls back
        // to 1; so 3 stays 3, and 0 and -5 both become 1.
        int downloadConfirm = BaiduState.downloadConfirmPolicy;
        if (downloadConfirm > 0) {
            builder.downloadAppConfirmPolicy(downloadConfirm);
        } else {
            builder.downloadAppConfirmPolicy(1);
        }
        // 反射 handleClick 方法
        Method handleClickMethod = null;
        // getDeclaredMethod finds only a method declared on NativeResponse itself. Any failure
        // leaves the field null, and then registerViewForInteraction sets no click listeners and
        // onClick does nothing.
        try {
            handleClickMethod = NativeResponse.class.getDeclaredMethod("handleClick", View.class);
        } catch (Exception ignore) {
        }
        // Stored before the feed request, and read again by each ad's onClick at click time rather
        // than captured per ad.
        this.handleClickMethod = handleClickMethod;

        baiduNativeManager.loadFeedAd(builder.build(), new BaiduFeedListener());
    }

    public class BaiduFeedListener implements BaiduNativeManager.FeedAdListener {

        public void onNativeLoad(List<NativeResponse> ads) {
            // A null or empty list is reported as error code -1003005001 and no ads are delivered.
            if (ads == null || ads.isEmpty()) {
                if (listener != null) {
                    listener.onError(8, -1003005001, "ads is empty");
                }
                return;
            }
            ArrayList<NativeAd> nativeAdList = new ArrayList<>();
            // Null entries are skipped, so a list holding only nulls is still delivered, as an
            // empty list, through onNativeAdsLoaded.
            for (NativeResponse nativeResponse : ads) {
                if (nativeResponse != null) {
                    nativeAdList.add(new BaiduNativeAd(nativeResponse));
                }
            }
            if (listener != null) {
                ((BaseNativeAdLoaderListener) listener).onNativeAdsLoaded(BaiduNativeFeedAd.this, nativeAdList);
            }
        }

        /**
         * Both onNoAd and onNativeFail pass the SDK's code and reason straight to onError.
         */
        public void onNoAd(int code, String reason) {
            if (listener != null) {
                listener.onError(8, code, reason);
            }
        }

        public void onVideoDownloadSuccess() {
        }

        public void onVideoDownloadFailed() {
        }

        public void onLpClosed() {
        }

        public void onNativeFail(int code, String reason) {
            if (listener != null) {
                listener.onError(8, code, reason);
            }
        }
    }

    public class BaiduNativeAd extends NativeAdBase implements NativeAd, View.OnClickListener, NativeResponse.AdInteractionListener {

        public final NativeResponse nativeResponse;

        public BaiduNativeAd(NativeResponse nativeResponse) {
            this.nativeResponse = nativeResponse;
            // Each wrapped ad points its adObject and getAdSource at the loader that created it,
            // so all ads from one request share one source.
            adObject = BaiduNativeFeedAd.this;
        }

        @Override
        public AdSource getAdSource() {
            return BaiduNativeFeedAd.this;
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public Bitmap getAdLogo() {
            return AdLogoProvider.getLogo(adSlot);
        }

        @Override
        public String getAdLogoUrl() {
            return null;
        }

        @Override
        public int getAdType() {
            return 8;
        }

        @Override
        public String getAppName() {
            return nativeResponse.getBrandName();
        }

        @Override
        public long getAppPackageSize() {
            return nativeResponse.getAppSize();
        }

        @Override
        public String getAppVersion() {
            return nativeResponse.getAppVersion();
        }

        @Override
        public String getButtonText() {
            return nativeResponse.getActButtonString();
        }

        @Override
        public int getCreativeType() {
            // Checks in a fixed order: a video material type wins with 4. Otherwise a non-empty
            // resolved multi-picture list gives 134217731, then a non-empty single image URL gives
            // 134217730, and anything else gives 0.
            NativeResponse.MaterialType materialType = nativeResponse.getMaterialType();
            if (materialType == NativeResponse.MaterialType.VIDEO) {
                return 4;
            }
            List<String> imageUrls = getImageUrls();
            if (imageUrls.size() > 0) {
                return 134217731;
            }
            if (!TextUtils.isEmpty(getImageUrl())) {
                return 134217730;
            }
            return 0;
        }

        @Override
        public String getDesc() {
            return nativeResponse.getDesc();
        }

        @Override
        public String getDeveloperName() {
            return nativeResponse.getPublisher();
        }

        @Override
        public int getDownloadStatus() {
            return mapDownloadStatus(BaiduNativeFeedAd.this, nativeResponse.getDownloadStatus());
        }

        @Override
        public int getDuration() {
            return nativeResponse.getDuration();
        }

        @Override
        public int getHeight() {
            return nativeResponse.getMainPicHeight();
        }

        @Override
        public String getHtmlSnippet() {
            return nativeResponse.getHtmlSnippet();
        }

        @Override
        public String getIconUrl() {
            return nativeResponse.getIconUrl();
        }

        @Override
        public double getEcpm() {
            // A null or blank ECPM level yields 0. Otherwise surrounding spaces are trimmed before
            // parsing, so " 12.5 " gives 12.5, while text that is not a number makes
            // Double.parseDouble throw NumberFormatException.
            String ecpm = nativeResponse.getECPMLevel();
            return (ecpm == null || TextUtils.isEmpty(ecpm.trim())) ? 0 : Double.parseDouble(ecpm.trim());
        }

        @Override
        public String getImageUrl() {
            String imageUrl = nativeResponse.getImageUrl();
            // When the main image URL is empty, the first multi-picture URL is returned as is,
            // without resolveImageUrl; otherwise the main URL goes through resolveImageUrl.
            if (TextUtils.isEmpty(imageUrl)) {
                List<String> imageUrlArray = nativeResponse.getMultiPicUrls();
                if (imageUrlArray != null && imageUrlArray.size() > 0) {
                    return imageUrlArray.get(0);
                }
            }
            return resolveImageUrl(adContext, imageUrl);
        }

        @Override
        public List<String> getImageUrls() {
            List<String> imageUrls = nativeResponse.getMultiPicUrls();
            // A null multi-picture list becomes an empty list before resolving, so callers always
            // get a list they can size-check.
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
            }
            return resolveImageUrls(adContext, imageUrls);
        }

        @Override
        public int getInteractionType() {
            int interaction;
            // Gives 2 when the SDK says an app download is needed, 1 when not, and 0 if that call
            // throws.
            try {
                interaction = nativeResponse.isNeedDownloadApp() ? 2 : 1;
            } catch (Throwable t) {
                interaction = 0;
            }
            return interaction;
        }

        @Override
        public String getPermissionsUrl() {
            return nativeResponse.getAppPermissionLink();
        }

        @Override
        public String getPrivacyUrl() {
            return nativeResponse.getAppPrivacyLink();
        }

        @Override
        public String getTitle() {
            return nativeResponse.getTitle();
        }

        public NativeAd.UnionType getUnionType() {
            return AdInteractionUtils.getUnionType(adSlot);
        }

        @Override
        public String getVideoUrl() {
            return nativeResponse.getVideoUrl();
        }

        @Override
        public int getWidth() {
            return nativeResponse.getMainPicWidth();
        }

        @Override
        public void reportPrice(double win, double lose) {
            BaiduState.reportPrice(8, nativeResponse, win, lose);
        }

        @Override
        public void reportLoss(int lossPrice) {
            BaiduState.reportLoss(8, nativeResponse, lossPrice);
        }

        public void onADExposed() {
            if (listener != null) {
                ((BaseNativeAdLoaderListener) listener).onAdShow(this);
            }
        }

        public void onADExposureFailed(int i) {
        }

        public void onADStatusChanged() {
            // Raw SDK progress from 0 to 99 maps to 4 and is also kept in downloadStatus, while
            // other states only dispatch their mapped value. For example, 37 stores 37 and
            // dispatches 4, while 102 dispatches 32 and leaves downloadStatus unchanged.
            int s = nativeResponse.getDownloadStatus();
            int dispatchStatus = mapDownloadStatus(BaiduNativeFeedAd.this, s);
            if (dispatchStatus == 4 && s >= 0) {
                downloadStatus = s;
            }
            dispatchStatus(dispatchStatus);
        }

        public void onAdClick() {
            if (listener != null) {
                ((BaseNativeAdLoaderListener) listener).onAdClicked(this);
            }
        }

        public void onAdClick(View view, int i) {
            if (listener != null) {
                ((BaseNativeAdLoaderListener) listener).onAdClicked(this);
            }
        }

        public void onAdUnionClick() {
        }

        /**
         * 点击注册的 View 时，通过反射调用 NativeResponse.handleClick(View)。
         */
        @Override
        public void onClick(View view) {
            // Reads the loader's reflected handleClick at click time; a null method or any
            // invocation exception leaves the click unhandled here.
            Method handleClickMethod = BaiduNativeFeedAd.this.handleClickMethod;
            if (handleClickMethod != null) {
                try {
                    handleClickMethod.invoke(this.nativeResponse, view);
                } catch (Exception ignore) {
                }
            }
        }

        @Override
        public void pauseAppDownload() {
            nativeResponse.pauseAppDownload();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
            // The container is wrapped first so that the base registration and the SDK
            // registration both receive the same wrapped view, with this ad as the SDK's
            // interaction listener.
            container = AdInteractionUtils.wrapContainer(hostActivity, container);
            super.registerViewForInteraction(container, clickViews, layoutParams);
            nativeResponse.registerViewForInteraction(container, clickViews, null, this);
            // Runs after the SDK registration, so this ad's onClick replaces whatever click
            // listener each non-null click view had; null views are skipped.
            if (handleClickMethod != null && clickViews != null && clickViews.size() > 0) {
                for (int i = 0; i < clickViews.size(); i++) {
                    View clickableView = clickViews.get(i);
                    if (clickableView != null) {
                        clickableView.setOnClickListener(this);
                    }
                }
            }
        }

        public void resume() {
        }

        @Override
        public void resumeAppDownload() {
            nativeResponse.resumeAppDownload();
        }

        @Override
        public void setNativeStatusChangeListener(NativeAd.NativeStatusChangeListener listener) {
            this.statusListener = listener;
            // A listener set late is told at once when a status is pending or a download has
            // progressed, so an event that came before it is not missed.
            if (pendingStatus != 0 || downloadStatus > 0) {
                if (listener != null) {
                    listener.onAdStatusChanged();
                }
            }
        }

        public void destroy() {
        }
    }

    public static int mapDownloadStatus(BaiduNativeFeedAd loader, int s) {
        // Anything outside 0 to 104 stays 0; for example 45 maps to 4, 101 to 8 and -1 to 0.
        int mapped = 0;
        if (s >= 0 && s < 100) {
            mapped = 4;
        } else {
            switch (s) {
                case 100:
                case 101:
                    mapped = 8;
                    break;
                case 103:
                    mapped = 1;
                    break;
                case 104:
                    mapped = 16;
                    break;
                case 102:
                    mapped = 32;
                    break;
            }
        }
        return mapped;
    }
}
