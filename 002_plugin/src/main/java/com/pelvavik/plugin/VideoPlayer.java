/*
 * Ties a MediaPlayer to the lifetime of this SurfaceView: the view registers itself as its
 * holder's callback, attaches the player's display when the surface is created, and clears the
 * display when the surface is destroyed.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The reward video's surface: its media player draws on it once the surface is there.
 */
public class VideoPlayer extends SurfaceView implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;

    public VideoPlayer(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is detached here because the surface is no longer valid after this callback
        // returns.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
