/*
 * Holds the report key names as constants. Each is produced once by StringDecoder when the
 * interface is first initialised, and DefaultParamsBuilder uses APP_ID and LANGUAGE.
 */
package com.pelvavik.plugin;

/**
 * Keys of the device fields of an ad event report.
 */
public interface DeviceKeys {
    String ANDROID_ID = StringDecoder.decode("");
    String APP_ID = StringDecoder.decode("");
    String BID_FLOOR = StringDecoder.decode("");
    String BRAND = StringDecoder.decode("");
    String CARRIER = StringDecoder.decode("");
    String IP = StringDecoder.decode("");
    String LANGUAGE = StringDecoder.decode("");
    String NETWORK_TYPE = StringDecoder.decode("");
    String PRICE = StringDecoder.decode("");
    String TIMEZONE = StringDecoder.decode("");
    String USER_AGENT = StringDecoder.decode("");
}
