package com.pelvavik.plugin;

/**
 * Keys of the SDK's own fields.
 */
public interface SdkKeys {
    String SDK_VERSION = StringDecoder.decode("");
}
