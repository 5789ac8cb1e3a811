/*
 * Every path ends in reportEvent. The track overloads copy a slot's ids, price and trace id into a
 * new AdEventData, and reportAdItem copies an AdItem's code id, types and status. reportEvent then
 * adds the app and device fields and sends the data through ApiClient, passing the event code as a
 * string. Nothing is sent while enabled is false, so events raised before it is set are dropped
 * rather than queued.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.FusionAdSDK;

import java.util.List;

/**
 * Reports ad events (request 24, cache served 1006, click 4000, failure 5000, error 7000) to the ad
 * server once the trackers are set up; the reply is not used.
 */
public class AdEventTracker {
    public static boolean enabled;

    public static void track(Context context, int event, AdSlotInfo slot) {
        track(context, event, slot, null, null);
    }

    public static void track(Context context, int event, AdSlotInfo slot, String errorCode, String errorMessage) {
        AdEventData data = new AdEventData();
        data.slotId = slot.codeId;
        data.placementId = slot.placementId;
        data.adType = slot.adType;
        // The slot's sourceType is sent as the network type, and basePrice as the event's price.
        data.sdkType = slot.sourceType;
        data.userId = slot.userId;
        data.traceId = slot.getTraceId();
        data.price = slot.basePrice;
        data.errorMessage = errorMessage;
        try {
            // A missing code gives 0 and one that is not an integer gives -1, for example null
            // becomes 0, "40020" becomes 40020 and "abc" becomes -1.
            data.errorCode = errorCode == null ? 0 : Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            data.errorCode = -1;
        }
        reportEvent(context, event, data);
    }

    /** An interstitial's click (4000) and show (24), for the ad the loader settled on. */
    public static void reportClick(Context context, int adType, WaterfallAdLoader loader, AdCore ad) {
        // A null ad sends nothing; otherwise the ad's own slot is reported.
        if (ad != null) {
            track(context, 4000, ad.adSlot);
        }
    }

    public static void reportShow(Context context, int adType, WaterfallAdLoader loader, AdCore ad) {
        if (ad != null) {
            track(context, 24, ad.adSlot);
        }
    }

    /**
     * Sends event 24 with the given slot's fields, as track does.
     */
    public static void trackShow(Context context, AdSlotInfo slot, String adUnitId, int adType) {
        track(context, 24, slot);
    }

    public static void trackClick(Context context, AdSlotInfo slot, String adUnitId, int adType) {
        track(context, 4000, slot);
    }

    /**
     * An AdItem carries no placement, price or trace id, so only its code id, ad type, network
     * type and status are sent, always as event 24.
     */
    public static void reportAdItem(Context context, AdItem item, Object extra) {
        AdEventData data = new AdEventData();
        data.slotId = item.codeId;
        data.adType = item.adType;
        data.sdkType = item.sdkType;
        data.loadStatus = item.status;
        reportEvent(context, 24, data);
    }

    /** Adds the app's and device's fields and sends the event. */
    public static void reportEvent(Context context, int event, AdEventData data) {
        // A null data returns quietly as well, so callers need not check it first.
        if (!enabled || data == null) {
            return;
        }
        // DeviceDataCollector.device must be set before the first enabled report, because its
        // fields are read without a null check.
        AdEventData device = DeviceDataCollector.device;
        data.appId = GlobalConfig.appId;
        data.sdkVersion = FusionAdSDK.getSdkVersion();
        data.bundleId = device.bundleId;
        data.appVersionName = device.appVersionName;
        data.appVersionCode = device.appVersionCode;
        data.osType = device.osType;
        data.osVersion = device.osVersion;
        data.screenWidth = device.screenWidth;
        data.screenHeight = device.screenHeight;
        data.densityDpi = device.densityDpi;
        data.brand = device.brand;
        data.model = device.model;
        data.manufacturer = device.manufacturer;
        data.language = device.language;
        data.timezone = device.timezone;
        data.userAgent = device.userAgent;
        data.eventType = event;
        // eventTime is taken when the report is built, in epoch milliseconds.
        data.eventTime = System.currentTimeMillis();
        // Both callback methods are empty, so a failed report is neither retried nor logged.
        ApiClient.reportEvent(data, String.valueOf(event), new ListResultCallback() {
            @Override
            public void onSuccess(List<AdInfoEntry> items) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
