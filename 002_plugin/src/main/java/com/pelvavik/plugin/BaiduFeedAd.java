/*
 * Loads feed ads from the Baidu native SDK and hands them to the aggregation framework. loadAd
 * initializes the SDK and requests feeds, and BaiduFeedListener turns the result into a list of
 * BaiduFeedNativeAd wrappers or an error. Each wrapper owns a FeedNativeView bound to one response
 * and registers itself as that response's interaction listener. Exposure and click events
 * therefore arrive on the wrapper, which forwards them to the AdInstanceListener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 百度信息流广告实现，封装 BaiduNativeManager 的加载与结果转换。
public class BaiduFeedAd extends AdInstance {

    /**
     * Created once per instance with the slot's position id and reused for every load.
     */
    public final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Activity activity, AdSlotInfo adSlot, AdConfig config, AdInstanceListener listener) {
        super(activity, adSlot, config, listener);
        nativeManager = new BaiduNativeManager(context, adSlot.getPosId());
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initBaidu(context, adSlot.appId);
        RequestParameters.Builder builder = new RequestParameters.Builder();
        int confirm = BaiduState.downloadConfirmPolicy;
        // A zero or negative policy keeps the builder's default download confirmation.
        if (confirm > 0) {
            builder.downloadAppConfirmPolicy(confirm);
        }
        this.nativeManager.loadFeedAd(builder.build(), new BaiduFeedListener());
    }

    /**
     * 将百度返回的 NativeResponse 包装成聚合广告框架的 NativeExpressAd.
     */
    public class BaiduFeedNativeAd extends NativeExpressAdBase implements NativeResponse.AdInteractionListener {

        public final FeedNativeView feedView;
        public final NativeResponse nativeResponse;
        public WeakReference<FeedNativeView> viewRef;

        public BaiduFeedNativeAd(Context context, NativeResponse nativeResponse) {
            this.nativeResponse = nativeResponse;
            feedView = new FeedNativeView(context);
            feedView.setAdData((XAdNativeResponse) nativeResponse);
            RelativeLayout container = feedView.getContainerView();
            // The feed view's container is registered as the only clickable view, with this
            // wrapper as the interaction listener.
            ArrayList<View> clickable = new ArrayList<View>();
            clickable.add(container);
            nativeResponse.registerViewForInteraction(container, clickable, null, this);
        }

        @Override
        public int getSlotId() {
            return BaiduFeedAd.this.slotId;
        }

        public void destroy() {
        }

        @Override
        public View getNativeExpressView() {
            // feedView is a strong final field, so an absent or cleared reference is rebuilt
            // pointing to it. The view handed out is therefore always this wrapper's feedView,
            // adapted through viewConfig.
            WeakReference<FeedNativeView> ref = viewRef;
            FeedNativeView view = null;
            if (ref != null) {
                view = ref.get();
            }
            if (view == null) {
                viewRef = new WeakReference<FeedNativeView>(feedView);
                view = viewRef.get();
            }
            return AdInteractionUtils.toExpressView(BaiduFeedAd.this.viewConfig, view);
        }

        @Override
        public double getEcpm() {
            // A null or blank level gives 0; otherwise the trimmed text is parsed, so a level of 3
            // padded with spaces yields 3.0.
            String levelStr = nativeResponse.getECPMLevel();
            double dLevel = 0;
            if (levelStr != null && !TextUtils.isEmpty(levelStr.trim())) {
                dLevel = Double.parseDouble(levelStr.trim());
            }
            return dLevel;
        }

        /***
         * while exposed
         */
        public void onADExposed() {
            // Exposure is reported with this wrapper, not the raw response.
            if (BaiduFeedAd.this.listener != null) {
                BaiduFeedAd.this.listener.onAdExposed(this);
            }
        }

        public void onADStatusChanged() {

        }

        /***
         * 曝光失败
         *
         * @param code
         */
        public void onADExposureFailed(int code) {
            if (BaiduFeedAd.this.listener != null) {
                BaiduFeedAd.this.listener.onAdLoaded(this);
            }
        }

        public void onAdUnionClick() {
        }

        /**
         * The click is reported together with the view from getNativeExpressView.
         */
        public void onAdClick() {
            if (BaiduFeedAd.this.listener != null) {
                BaiduFeedAd.this.listener.onAdClicked(this, getNativeExpressView());
            }
        }

        public void render() {
            if (BaiduFeedAd.this.listener != null) {
                BaiduFeedAd.this.listener.onAdRendered(this);
            }
        }
    }

    // 百度信息流的监听回调，并将回调转换为聚合广告框架的回调。
    public class BaiduFeedListener implements BaiduNativeManager.FeedAdListener {

        public void onNativeFail(int errorCode, String msg) {
            if (BaiduFeedAd.this.listener != null) {
                // Network failures keep their own code and message and are tagged with ad type 8,
                // the same value getAdType returns.
                BaiduFeedAd.this.listener.onError(8, errorCode, msg);
            }
        }

        public void onNativeLoad(List<NativeResponse> adList) {
            // Every response gets its own wrapper, and all wrappers are delivered in one
            // onAdsLoaded call. A null or empty list becomes the same error that onNoAd sends.
            if (adList != null && !adList.isEmpty()) {
                // Without a listener, the responses are not wrapped at all.
                if (BaiduFeedAd.this.listener != null) {
                    ArrayList<NativeExpressAd> adCacheList = new ArrayList<NativeExpressAd>();
                    Iterator<NativeResponse> iterator = adList.iterator();
                    while (iterator.hasNext()) {
                        adCacheList.add(new BaiduFeedNativeAd(context, iterator.next()));
                    }
                    BaiduFeedAd.this.listener.onAdsLoaded(BaiduFeedAd.this, adCacheList);
                }
            } else {
                if (BaiduFeedAd.this.listener != null) {
                    BaiduFeedAd.this.listener.onError(8, -1003003001, "ads is empty");
                }
            }
        }

        public void onNoAd(int errorCode, String msg) {
            if (BaiduFeedAd.this.listener != null) {
                // The network's code and message are replaced by the fixed empty-ads code and
                // text.
                BaiduFeedAd.this.listener.onError(8, -1003003001, "ads is empty");
            }
        }

        public void onVideoDownloadSuccess() {
        }

        public void onVideoDownloadFailed() {
        }

        public void onLpClosed() {
        }
    }
}
