// Stand-in for the Tencent GDT ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.alledex.stubs.AdPlaceholder;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** A closed reward video was watched: it answers completed and rewarded (with the user id the
 * verification options carry, as transId's owner) before closed. */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean volumeOn;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void setVideoSize(int width, int height) {
    }

    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    /** A landing page (browser) ad. */
    public int getInteractionType() {
        return 2;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            loaded = AdPlaceholder.fills(posId);
            if (loaded) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(new AdError(5004, "pos id is empty"));
            }
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(5002, "no ad loaded"));
            return;
        }
        loaded = false;
        AdPlaceholder.showOver(activity, "GDT", () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("userId", options != null ? options.userId : null);
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
