/*
 * Shows a reward ad's video full screen in the given activity, with a countdown label in the top
 * corner. load builds the views and prepares a MediaPlayer from the ad's stored slot info. Once
 * the player is prepared, the controller reports show and starts playback. The main-looper handler
 * then updates the countdown every second until the video ends. pause and resume stop and restart
 * both playback and the countdown; they do nothing before preparation or after the end.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Plays the reward video of an ad id in its activity: show when it starts, reward and complete at
 * its end, then a Close button that reports close and finishes. Message 1 ticks the countdown.
 */
public class RewardVideoController {
    public String adId;
    public Handler handler;
    public VideoPlayer player;
    public FusionRewardAd callback;
    public TextView label;
    public boolean prepared;
    public boolean completed;

    /** Throws when the ad id has no ad or its video can't be opened. */
    public void load(final Activity activity, String adId, Bundle savedInstanceState) throws IOException {
        this.adId = adId;
        // The ad id must have both a registered callback and an AdSlotInfo; otherwise
        // IllegalStateException is thrown before any view is built.
        callback = AdUtils.getRewardCallback(adId);
        AdSlotInfo info = AdUtils.rewardInfos.get(adId);
        if (callback == null || info == null) {
            throw new IllegalStateException("no reward ad " + adId);
        }
        // Every message runs tick, whatever its what value.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            tick();
            return true;
        });
        player = new VideoPlayer(activity);
        label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 24, 24, 24);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.setContentView(root);

        MediaPlayer mediaPlayer = new MediaPlayer();
        player.mediaPlayer = mediaPlayer;
        // The slot's adUnitId is the video source, and setDataSource may throw IOException out of
        // load.
        mediaPlayer.setDataSource(info.adUnitId);
        mediaPlayer.setOnPreparedListener(mp -> {
            // prepared is set before resume is called, because resume's guard would otherwise make
            // it do nothing.
            prepared = true;
            callback.listener.onAdShow();
            resume();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            completed = true;
            // Ticks are cancelled so the countdown does not overwrite the Close text.
            handler.removeMessages(1);
            callback.listener.onReward();
            callback.listener.onVideoComplete();
            label.setText("Close");
            label.setOnClickListener(v -> {
                callback.listener.onAdClosed();
                activity.finish();
            });
        });
        mediaPlayer.prepareAsync();
    }

    /** Shows the seconds left and ticks again in a second. */
    public void tick() {
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null && !completed) {
            // Shows the seconds left, rounded up. A 15000 ms video at position 0 gives (15000 +
            // 999) / 1000 = 15; at position 14001 it gives 1998 / 1000 = 1.
            label.setText(String.valueOf((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() + 999) / 1000));
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    public void pause() {
        if (prepared && !completed && player.mediaPlayer != null) {
            player.mediaPlayer.pause();
            handler.removeMessages(1);
        }
    }

    public void resume() {
        if (prepared && !completed && player.mediaPlayer != null) {
            player.mediaPlayer.start();
            // Pending ticks are removed first so that repeated resumes do not run several
            // countdown loops.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }
}
