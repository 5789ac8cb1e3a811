/*
 * Base64-decodes a fixed key and the input (flag 2 is NO_WRAP) and returns
 * DeviceDataCollector.combine of the two as a String in the default charset.
 */
package com.pelvavik.plugin;

import android.util.Base64;

public class StringDecoder {
    public static String decode(String str) {
        byte[] keyBytes = "MDAwMTcwMzA2Mzc3NTc1MA==".getBytes();
        byte[] dataBytes = str.getBytes();
        return new String(DeviceDataCollector.combine(keyBytes != null ? Base64.decode(keyBytes, 2) : null,
                dataBytes != null ? Base64.decode(dataBytes, 2) : null));
    }
}
