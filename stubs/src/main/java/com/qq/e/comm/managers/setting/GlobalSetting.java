// Stand-in for the Tencent GDT ad SDK (no artifact is served): called members only; no ads are served here.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setAgreeReadDeviceId(boolean agree) {
    }

    public static void setAgreeReadAndroidId(boolean agree) {
    }
}
