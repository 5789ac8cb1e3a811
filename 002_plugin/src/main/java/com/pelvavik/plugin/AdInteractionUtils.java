package com.pelvavik.plugin;

import android.app.ActivityManager;
import android.content.Context;

import com.pelvavik.fusionsdk.model.AdCode;

/**
 * The privacy choices handed to the ad networks, and conversions of the SDK's types. The privacy
 * controllers are always installed, and no device id, location, package list or MAC address is
 * given to a network: the host app offers no consent for them.
 */
public class AdInteractionUtils {
    public static boolean isPrivacyControlEnabled() {
        return true;
    }

    public static boolean canReadDeviceId() {
        return false;
    }

    public static boolean canReadAndroidId() {
        return false;
    }

    public static boolean canUseLocation() {
        return false;
    }

    public static boolean canUsePhoneState() {
        return false;
    }

    public static boolean canUseWifiState() {
        return false;
    }

    public static boolean isPackageListAllowed() {
        return false;
    }

    public static boolean isMacAddressAllowed() {
        return false;
    }

    /** Null unless the phone state may be read. */
    public static String getImei(Context context) {
        return null;
    }

    /** Null unless device ids may be read. */
    public static String getOaid(Context context) {
        return null;
    }

    /** Null unless the MAC address may be read. */
    public static String getMacAddress(Context context) {
        return null;
    }

    /** Latitude and longitude; empty unless the location may be read. */
    public static double[] getLocationCoords(Context context) {
        return new double[0];
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** The settings of a native ad request, one ad by default. */
    public static AdItem toAdItem(AdCode adCode) {
        AdItem item = new AdItem();
        item.codeId = adCode.getCodeId();
        item.count = 1;
        item.imgWidth = adCode.getImgAcceptedWidth();
        item.imgHeight = adCode.getImgAcceptedHeight();
        return item;
    }

    /** The event fields of a loaded ad: its slot and request. */
    public static AdEventData toEventData(AdObject ad) {
        AdEventData data = new AdEventData();
        data.requestId = String.valueOf(ad.requestId);
        if (ad.adSlot != null) {
            data.slotId = ad.adSlot.codeId;
            data.adType = ad.adSlot.adType;
            data.sdkType = ad.adSlot.sourceType;
        }
        return data;
    }

    /** Whether a click on an ad of this ad type is told to the host: any known type (above 0) is. */
    public static boolean shouldReport(int adType) {
        return adType > 0;
    }

    /** The version name of a network's SDK, where it tells one (GDT, 2). */
    public static String getSdkVersionName(int sdkType) {
        return sdkType == 2 ? com.qq.e.comm.managers.status.SDKStatus.getSDKVersion() : null;
    }

    public static int getInteractionType(com.kwad.sdk.api.KsFullScreenVideoAd ad) {
        return ad != null ? ad.getInteractionType() : 0;
    }
}
