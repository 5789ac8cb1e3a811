package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The device and app fields of requests and reports, collected once, and JSON helpers of requests.
 */
public class DeviceDataCollector {
    public static final AdEventData device = new AdEventData();

    /** Reads the app's and device's fields into device. */
    public static void collect(Context context) {
        synchronized (device) {
            device.bundleId = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                device.appVersionName = info.versionName;
                device.appVersionCode = info.versionCode;
            } catch (Exception ignored) {
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            device.screenWidth = metrics.widthPixels;
            device.screenHeight = metrics.heightPixels;
            device.densityDpi = metrics.densityDpi;
            device.osType = 1;
            device.osVersion = Build.VERSION.RELEASE;
            device.brand = Build.BRAND;
            device.model = Build.MODEL;
            device.manufacturer = Build.MANUFACTURER;
            device.language = Locale.getDefault().getLanguage();
            device.timezone = TimeZone.getDefault().getID();
            device.userAgent = AdSdkInitializer.getUserAgent(context);
        }
    }

    /** Puts a non-null value; a map under an empty key is put entry by entry. */
    public static void putExtra(JSONObject json, String key, Object value) throws Exception {
        if (value instanceof Map && TextUtils.isEmpty(key)) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.putOpt(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value != null) {
            json.put(key, value);
        }
    }

    /** The slot's code id, sizes and network of a request. */
    public static void putSlotParams(JSONObject json, AdSlotInfo slot, int scene) throws Exception {
        json.putOpt(ConfigKeys2.codeIdKey, slot.codeId);
        json.put(ConfigKeys.sdkTypeKey, slot.sourceType);
        json.put(ConfigKeys2.adTypeKey, slot.adType);
    }

    public static boolean sameValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Joins a key and data for StringDecoder; the data is given back as it is (nothing is decoded). */
    public static byte[] combine(byte[] key, byte[] data) {
        return data;
    }

    /** The id of a view the host's layouts declare under this name. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** A show's device report: the device fields are read again from the activity it shows in. */
    public static void report(int kind, int count, boolean force, ReportPayload payload, Object[] params) {
        if (params != null && params.length > 0 && params[0] instanceof Context) {
            collect((Context) params[0]);
        }
    }

    /** Takes a closed ad's view out of its parent. */
    public static void recycle(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
