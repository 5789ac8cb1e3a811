/*
 * Runs a full-screen reward-video activity on behalf of its host, which must call setActivity
 * before any lifecycle callback arrives. onBeforeCreate makes the window untitled and full screen,
 * and onAfterCreate forces portrait, reads the ad id from the launching intent and starts
 * RewardVideoController.load. The remaining callbacks forward pause and resume to the controller
 * and tear down its handler and media player. If the load throws, the error is reported to that
 * id's reward callback, the id's entries in AdUtils' shared maps are removed and the activity
 * finishes; onDestroy removes the same entries.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavik.fusionsdk.activity.AdDelegate;

public class AdActivityDelegate implements AdDelegate {

    public final RewardVideoController adController = new RewardVideoController();

    public Activity activity;

    /**
     * Set only when onAfterCreate's load path throws; onBackPressed returns it, so it yields true
     * only after a failed load.
     */
    public boolean loadFailed = false;

    public AdActivityDelegate() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBackPressed() {
        if (!loadFailed) {
            return false;
        }
        return true;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
        try {
            if (activity != null) {
                // requestWindowFeature is only accepted before the content view is set, which is
                // why this runs in the before-create hook; any exception is swallowed so a
                // rejected request does not abort creation.
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        String adId = null;
        try {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            adId = activity.getIntent().getStringExtra(ExtraKeys.AD_ID);

            // adController is final and always initialised, so in practice only a missing or empty
            // ad id reaches this branch, which finishes the activity without reporting an error.
            if (adController == null || TextUtils.isEmpty(adId)) {
                if (activity != null) {
                    activity.finish();
                }
                return;
            }

            adController.load(activity, adId, savedInstanceState);
        } catch (Exception e) {
            // The failure path notifies the per-id reward callback with step 1 and the load-error
            // code, then drops the id from both shared maps so no stale callback or info remains.
            loadFailed = true;
            try {
                if (!TextUtils.isEmpty(adId)) {
                    if (AdUtils.getRewardCallback(adId) != null) {
                        AdUtils.getRewardCallback(adId).notifyError(1,
                                AdErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.code,
                                AdErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.message);
                    }

                    if (AdUtils.rewardCallbacks != null) {
                        AdUtils.rewardCallbacks.remove(adId);
                    }
                    if (AdUtils.rewardInfos != null) {
                        AdUtils.rewardInfos.remove(adId);
                    }

                }
            } catch (Exception ex) {
            }

            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adController != null) {
            if (outState != null) {
                // The flag is written on every save, because adController is never null.
                outState.putBoolean("Final", true);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (adController != null) {
            // Cleanup uses the id stored in the controller, not the intent extra, so it only runs
            // for an id the controller recorded.
            if (!TextUtils.isEmpty(adController.adId)) {
                String adId = adController.adId;
                if (AdUtils.rewardCallbacks != null) {
                    AdUtils.rewardCallbacks.remove(adId);
                }
                if (AdUtils.rewardInfos != null) {
                    AdUtils.rewardInfos.remove(adId);
                }
            }
            Handler handler = adController.handler;
            if (handler != null) {
                // A null token removes every pending callback and message, so nothing posted by
                // the controller can run against a destroyed activity.
                handler.removeCallbacksAndMessages(null);
            }
            try {
                VideoPlayer player = adController.player;
                if (player != null) {
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        // The field is cleared after release so that later code cannot reach a
                        // released MediaPlayer.
                        player.mediaPlayer = null;
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onPause() {
        if (adController != null) {
            adController.pause();
        }
    }

    @Override
    public void onResume() {
        if (adController != null) {
            adController.resume();
        }
    }

    @Override
    public void onStop() {
        if (adController != null) {
            Handler handler = adController.handler;
            if (handler != null) {
                // Only messages with what == 1 are dropped on stop; other pending work stays
                // queued until onDestroy clears the whole handler.
                handler.removeMessages(1);
            }
        }
    }

}
