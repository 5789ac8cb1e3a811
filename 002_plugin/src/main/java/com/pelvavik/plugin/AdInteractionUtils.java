package com.pelvavik.plugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The privacy choices handed to the ad networks, and conversions of the SDK's types. The privacy
 * controllers are always installed, and no device id, location, package list or MAC address is
 * given to a network: the host app offers no consent for them. Also the landing page's counters and
 * the app downloads it starts.
 */
public class AdInteractionUtils {
    public static long createTime;
    public static long firstPageFinishTime;
    public static int urlLoadCount;
    public static int pageStartCount;
    public static int pageFinishCount;
    public static int stopCount;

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

    /**
     * The settings of a native ad request, over those kept for its code id (its slot data); one ad
     * by default.
     */
    public static AdItem toAdItem(AdCode adCode) {
        AdItem stored = AdCache.INSTANCE.cachedAdInfo.get(adCode.getCodeId());
        AdItem item = stored != null ? stored.copy() : new AdItem();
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

    /** Every click on a banner reaches the app's listener. */
    public static boolean shouldDispatchClick(AdSlotInfo slot) {
        return true;
    }

    /** How many ads one request asks a network for: the slot's number, at least one. */
    public static int getAdCount(AdSlotInfo slot) {
        return slot.adNum > 0 ? slot.adNum : 1;
    }

    /** The ids of the views of an SDK-drawn ad that take clicks besides the whole ad. */
    public static List<Integer> getClickableViewIds(AdSlotInfo slot) {
        return new ArrayList<>();
    }

    /** The network's view is the express ad's view as it is. */
    public static View toExpressView(Object viewConfig, View view) {
        return view;
    }

    public static View wrapView(ViewGroup container, View view) {
        return view;
    }

    public static ViewGroup wrapContainer(Activity activity, ViewGroup container) {
        return container;
    }

    public static NativeAd.UnionType getUnionType(AdSlotInfo slot) {
        return null;
    }

    /** Puts the express ads with the higher eCPM first; the order of equal ones stays. */
    public static void sortResults(List results, int count) {
        for (Object result : results) {
            if (!(result instanceof NativeExpressAdBase)) {
                return;
            }
        }
        Collections.sort((List<NativeExpressAdBase>) results, (a, b) -> Double.compare(b.getEcpm(), a.getEcpm()));
    }

    /** A winner pays the price under it, scaled by the factor, and never more than its own. */
    public static double adjustPrice(double ecpm, double nextEcpm, double priceFactor) {
        return Math.min(ecpm, (nextEcpm > 0 ? nextEcpm : ecpm) * priceFactor);
    }

    /** The slot of an ad for an event report. */
    public static AdSlotInfo buildParams(AdBase ad) {
        return ad instanceof AdObject && ((AdObject) ad).adSlot != null ? ((AdObject) ad).adSlot : new AdSlotInfo();
    }

    /** Releases at most max of the ads. */
    public static void releaseAds(List ads, int max) {
        if (ads == null) {
            return;
        }
        for (int i = 0; i < ads.size() && i < max; i++) {
            if (ads.get(i) instanceof AdObject) {
                ((AdObject) ads.get(i)).destroy();
            }
        }
    }

    /** A link the landing page does not load itself opens in an app that takes it. */
    public static boolean shouldOpenExternal(Activity activity, String url) {
        return url != null && new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(activity.getPackageManager()) != null;
    }

    public static void openExternal(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The file a finished download wrote, or null when it did not finish. */
    public static Uri getDownloadedUri(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.getUriForDownloadedFile(downloadId);
    }

    public static void installApk(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
