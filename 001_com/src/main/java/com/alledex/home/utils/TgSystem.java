package com.alledex.home.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * System helpers for incoming calls.
 */
public class TgSystem {

    /**
     * Turns the screen on (an incoming call); the lock is let go at once and the screen times out as usual.
     */
    @SuppressWarnings("deprecation")
    public static void wakeUpScreen(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null || powerManager.isInteractive()) {
                return;
            }
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "alledex:call");
            wakeLock.acquire(10000);
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
