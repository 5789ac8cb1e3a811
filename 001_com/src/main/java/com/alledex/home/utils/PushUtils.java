package com.alledex.home.utils;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.LogUtils;

/**
 * Push notices. No push service is linked here: the notices are the app's own local ones.
 */
public class PushUtils {
    private static final PushUtils INSTANCE = new PushUtils();

    private boolean checked;

    public static PushUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Run when the home screen comes to the front: notes once whether notices may be shown and
     * clears those already shown, as the user is in the app now.
     */
    public void init(Activity activity) {
        if (activity == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
        if (!checked) {
            checked = true;
            LogUtils.iTag("PushUtils", "notifications enabled: " + manager.areNotificationsEnabled());
        }
        manager.cancelAll();
    }
}
