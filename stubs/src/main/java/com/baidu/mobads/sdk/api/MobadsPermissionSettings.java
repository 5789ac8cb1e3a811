// Stand-in for the Baidu Mobads SDK (no artifact is served): called members only; no ads are served here.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }
}
