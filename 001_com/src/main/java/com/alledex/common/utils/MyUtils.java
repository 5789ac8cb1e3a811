package com.alledex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.content.pm.PackageInfoCompat;

import com.alledex.common.three.CMMKVUtils;
import com.blankj.utilcode.util.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: app info, text formatting, click throttling and analytics. The analytics
 * service can't be had here, so its events are logged.
 */
public class MyUtils {
    private static final String TAG = "analytics";
    private static final long CLICK_INTERVAL_MS = 500;
    private static final int NICKNAME_MAX = 10;
    private static long lastClickTime;

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The channel in the manifest's meta-data CHANNEL, "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when the last accepted click is at least 500 ms ago; the click is then recorded.
     */
    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= CLICK_INTERVAL_MS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * A call is ringing or going on: "call_ing" is 10 from an incoming call until it starts,
     * ends or is cancelled, when it goes back to 0.
     */
    public static boolean isCallBusy() {
        return CMMKVUtils.getInt("call_ing") == 10;
    }

    /**
     * The bytes left in buffer as UTF-8 text; the buffer's position is not moved.
     */
    public static String byteBufferToString(ByteBuffer buffer) {
        if (buffer == null) {
            return "";
        }
        return StandardCharsets.UTF_8.decode(buffer.duplicate()).toString();
    }

    /**
     * null gives "".
     */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    /**
     * A count for display: 9999 stays "9999", 12345 gives "12.3K", 2500000 gives "2.5M"; empty
     * gives "0" and text that is no number is shown as it is.
     */
    public static String formatNumber(String number) {
        if (number == null || number.trim().isEmpty()) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.abs().compareTo(BigDecimal.valueOf(1000000)) >= 0) {
                return oneDecimal(value.doubleValue() / 1000000) + "M";
            }
            if (value.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
                return oneDecimal(value.doubleValue() / 1000) + "K";
            }
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * A time in seconds (or milliseconds) since 1970 as "yyyy-MM-dd HH:mm"; other text is shown
     * as it is, null as "".
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            long value = Long.parseLong(time.trim());
            long millis = value < 100000000000L ? value * 1000 : value;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * A nickname cut to 10 characters with "..." after it; null gives "".
     */
    public static String formatNickname(String nickname) {
        if (nickname == null) {
            return "";
        }
        return nickname.length() > NICKNAME_MAX ? nickname.substring(0, NICKNAME_MAX) + "..." : nickname;
    }

    /**
     * Minutes for display: "3" and "3.0" give "3", "2.50" gives "2.5", empty gives "0"; other text
     * is shown as it is.
     */
    public static String formatDuration(String minute) {
        if (minute == null || minute.trim().isEmpty()) {
            return "0";
        }
        try {
            return new BigDecimal(minute.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return minute;
        }
    }

    private static String oneDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    public static void trackEvent(String token) {
        LogUtils.dTag(TAG, "event " + token);
    }

    public static void trace(String token) {
        LogUtils.dTag(TAG, "trace " + token);
    }

    public static void trackPayState(Context context, boolean success) {
        LogUtils.dTag(TAG, "pay state " + (success ? "success" : "fail"));
    }

    public static void logPurchase(Context context, String price, String currency, String productId) {
        LogUtils.dTag(TAG, "purchase " + productId + " " + price + " " + currency);
    }

    public static void logRevenue(String price, String currency, String orderId) {
        LogUtils.dTag(TAG, "revenue " + price + " " + currency + " order " + orderId);
    }

    public static void logEventValue(String event, double value) {
        LogUtils.dTag(TAG, "event " + event + " " + value);
    }

    public static void logVerifiedPurchase(String sku, String currency, Double price, String purchaseToken, String signature) {
        LogUtils.dTag(TAG, "verified purchase " + sku + " " + price + " " + currency);
    }

    public static void onActivityResumed(Activity activity) {
        LogUtils.dTag(TAG, "resumed " + activity.getClass().getSimpleName());
    }
}
