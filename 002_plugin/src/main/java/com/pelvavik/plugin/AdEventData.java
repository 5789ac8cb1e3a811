/*
 * A flat record of one ad event; AdEventTracker fills the slot and event fields in track or
 * reportAdItem, reportEvent then adds the app and device fields, and
 * AdInteractionUtils.toEventData fills requestId and the slot fields for a loaded ad.
 */
package com.pelvavik.plugin;

/**
 * One ad event report: the app, the device, the slot and the event.
 */
public class AdEventData {
    public String appId;
    public int sdkVersion;
    public String sdkVersionName;
    public String bundleId;
    public String appVersionName;
    public int appVersionCode;
    public String channel;
    public String deviceId;
    public String imei;
    public String oaid;
    public String androidId;
    public String mac;
    public int osType;
    public String osVersion;
    public int screenWidth;
    public int screenHeight;
    public String brand;
    public String model;
    public String manufacturer;
    public String language;
    public String userAgent;
    public String carrier;
    public String networkType;
    public int densityDpi;
    public int orientation;
    public double latitude;
    public double longitude;
    public String ip;
    public String slotId;
    public String placementId;
    public String requestId;
    public String timezone;
    public String userId;
    public String traceId;
    /**
     * In track this is the slot's adType, and sdkType below is the slot's sourceType.
     */
    public int adType;
    public double price;
    public double bidFloor;
    public long eventTime;
    public String errorMessage;
    /**
     * 0 when track gets no code, and -1 when the code it gets is not an integer.
     */
    public int errorCode;
    public int sdkType;
    public String eventName;
    /**
     * The event code reportEvent stamps, such as 24 or 4000.
     */
    public int eventType;
    public int retryCount;
    /**
     * Copied from AdItem.status by reportAdItem.
     */
    public int loadStatus;
    public long duration;
}
