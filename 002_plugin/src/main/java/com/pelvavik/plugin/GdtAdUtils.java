package com.pelvavik.plugin;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * GDT reward ad settings the adapter passes on.
 */
public class GdtAdUtils {
    public static void setSize(RewardVideoAD ad, int width, int height) {
        if (ad != null) {
            ad.setVideoSize(width, height);
        }
    }

    public static int getInteractionType(RewardVideoAD ad) {
        return ad != null ? ad.getInteractionType() : 0;
    }

    /** 1 mutes the video, 0 turns its sound on. */
    public static void setMute(RewardVideoAD ad, int mute) {
        if (ad != null) {
            ad.setVolumeOn(mute == 0);
        }
    }
}
