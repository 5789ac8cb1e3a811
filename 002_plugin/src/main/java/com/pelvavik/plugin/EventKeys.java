/*
 * Names the fields of an event report as string constants. Each one is computed by
 * StringDecoder.decode once, when the interface is first initialised, and is then shared by every
 * class that reads it. DefaultParamsBuilder puts SLOT_ID, BUNDLE_ID, APP_VERSION_NAME, OS_VERSION
 * and MODEL into request parameters.
 */
package com.pelvavik.plugin;

/**
 * Keys of an ad event report.
 */
public interface EventKeys {
    String AD_TYPE = StringDecoder.decode("");
    String APP_VERSION_CODE = StringDecoder.decode("");
    String APP_VERSION_NAME = StringDecoder.decode("");
    /**
     * DefaultParamsBuilder pairs this key with the package name that DeviceDataCollector.collect
     * read.
     */
    String BUNDLE_ID = StringDecoder.decode("");
    String CHANNEL = StringDecoder.decode("");
    String DENSITY_DPI = StringDecoder.decode("");
    String DEVICE_ID = StringDecoder.decode("");
    String DURATION = StringDecoder.decode("");
    String ERROR_CODE = StringDecoder.decode("");
    String ERROR_MESSAGE = StringDecoder.decode("");
    String EVENT_NAME = StringDecoder.decode("");
    String EVENT_TIME = StringDecoder.decode("");
    String EVENT_TYPE = StringDecoder.decode("");
    String IMEI = StringDecoder.decode("");
    String LATITUDE = StringDecoder.decode("");
    String LOAD_STATUS = StringDecoder.decode("");
    String LONGITUDE = StringDecoder.decode("");
    String MAC = StringDecoder.decode("");
    String MANUFACTURER = StringDecoder.decode("");
    String MODEL = StringDecoder.decode("");
    String OAID = StringDecoder.decode("");
    String ORIENTATION = StringDecoder.decode("");
    String OS_TYPE = StringDecoder.decode("");
    /**
     * DefaultParamsBuilder pairs this key with Build.VERSION.RELEASE as collected by
     * DeviceDataCollector.
     */
    String OS_VERSION = StringDecoder.decode("");
    String PACKAGE_NAME = StringDecoder.decode("");
    String PLACEMENT_ID = StringDecoder.decode("");
    String REQUEST_ID = StringDecoder.decode("");
    String RETRY_COUNT = StringDecoder.decode("");
    String SCREEN_HEIGHT = StringDecoder.decode("");
    String SCREEN_WIDTH = StringDecoder.decode("");
    String SDK_TYPE = StringDecoder.decode("");
    String SDK_VERSION_NAME = StringDecoder.decode("");
    String SESSION_ID = StringDecoder.decode("");
    /**
     * DefaultParamsBuilder pairs this key with the slot id the builder was created with.
     */
    String SLOT_ID = StringDecoder.decode("");
    String TRACE_ID = StringDecoder.decode("");
    String USER_ID = StringDecoder.decode("");
}
