package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the config set: the data level, the enabled ids, whether device data may be sent and the
 * config's flags; with the SDK's contexts and the activity in front.
 */
public class AdConfigStore {
    public static Context context;
    public static Context appContext;
    public static Activity current;
    public static int dataLevel;
    public static int[] enabledIds;
    public static boolean dataAllowed;
    public static long firstShowTime;
    public static final Map<String, Boolean> flags = new HashMap<>();
    public static final PackageSource packageSource = new PackageSource();

    public static synchronized void putFlag(String key, boolean value) {
        flags.put(key, value);
    }

    /** The packages installed on the device. */
    public static class PackageSource {
        public List<String> getInstalledPackages() {
            List<String> names = new ArrayList<>();
            for (PackageInfo info : appContext.getPackageManager().getInstalledPackages(0)) {
                names.add(info.packageName);
            }
            return names;
        }
    }
}
