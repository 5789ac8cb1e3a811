// Stand-in for the Tencent GDT ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /** The version of the SDK generation the plug-in is written for. */
    public static String getSDKVersion() {
        return "1300";
    }
}
