/*
 * Loads and shows a GDT reward video for one slot. loadAd initialises the SDK, creates the
 * RewardVideoAD with GdtRewardListener, optionally attaches server-side verification, and starts
 * the load; the listener then relays each SDK event to the adapter's listener. Size, mute,
 * validity and interaction type are delegated to the created ad, and showAd needs loadAd to have
 * run first.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAdapter extends RewardedAdLoader {

    public RewardVideoAD rewardVideoAd;

    public RewardVideoAdapter(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);

    }

    @Override
    public void setSize(double w, double h) {
        // Sizes are truncated to int; for example, 320.9 becomes 320.
        GdtAdUtils.setSize(rewardVideoAd, (int) w, (int) h);
    }

    @Override
    public void showAd(Activity activity) {
        this.rewardVideoAd.showAD(activity);
    }

    @Override
    public int getInteractionType() {
        return GdtAdUtils.getInteractionType(rewardVideoAd);
    }

    @Override
    public boolean isValid() {

        // The SDK's own validity check is used once the ad exists. A null ad, or any Throwable
        // from the check, falls back to the base class result.
        try {
            if (rewardVideoAd != null) {

                return rewardVideoAd.isValid();
            }
        } catch (Throwable e) {

        }
        return super.isValid();
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public void loadAd() {
        AdSdkInitializer.initGdt(this.context, adSlot.appId);
        // The last argument turns sound on, so it is the inverse of the slot's mute flag.
        rewardVideoAd = new RewardVideoAD(context, adSlot.codeId, new GdtRewardListener(), !adSlot.mute);

        // Server-side verification is only configured from SDK version 1200 on
        try {
            String v1 = AdInteractionUtils.getSdkVersionName(2);
            // A version name that is not a number throws, is caught, and skips the options, but
            // the load still runs. Verification also needs a non-empty user id, while custom data
            // is optional.
            if (!TextUtils.isEmpty(v1) && Integer.parseInt(v1) >= 1200) {

                String userId = adSlot.userId;
                String customData = adSlot.customData;
                if (!TextUtils.isEmpty(userId)) {

                    ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
                    builder.setUserId(userId);
                    if (!TextUtils.isEmpty(customData)) {
                        builder.setCustomData(customData);
                    }
                    rewardVideoAd.setServerSideVerificationOptions(builder.build());
                }
            }
        } catch (Throwable ignore) {

        }

        rewardVideoAd.loadAD();
    }

    @Override
    public void setMute(int mute) {
        GdtAdUtils.setMute(rewardVideoAd, mute);
    }

    @Override
    public int getAdType() {
        return 2;
    }


    public class GdtRewardListener implements RewardVideoADListener {

        @Override
        public void onADLoad() {
            if (listener != null) {
                // The ad is recorded only when a listener is set.
                AdUtils.recordLoadedAd(rewardVideoAd);
                listener.onAdLoaded(RewardVideoAdapter.this);
            }
        }

        @Override
        public void onVideoCached() {
            if (listener != null) {
                listener.onRewardVideoCached();

            }
        }

        @Override
        public void onADShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward(Map<String, Object> map) {
            // The reward value is stored on the slot as a string before the listener is notified,
            // so the listener can read it in onReward. When the key is absent, the previous value
            // stays.
            if (map != null && map.size() > 0) {
                String key = ConfigKeys2.rewardKey;
                if (map.containsKey(key)) {
                    String value = String.valueOf(map.get(key));
                    adSlot.rewardValue = value;
                }
            }
            if (listener != null) {
                listener.onReward();
            }

        }

        public void onReward() {
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onADClick() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onError(AdError adError) {
            if (listener != null) {

                // 2 matches getAdType.
                listener.onError(2, adError.getErrorCode(), adError.getErrorMsg());
            }
        }
    }

}
