package com.pelvavik.plugin;

/**
 * Keys of an ad info reply and of an ad slot list.
 */
public interface AdJsonKeys {
    String adIdKey = StringDecoder.decode("");
    String codeKey = StringDecoder.decode("");
    String contentKey = StringDecoder.decode("");
    String labelKey = StringDecoder.decode("");
    String titleKey = StringDecoder.decode("");
    String valueKey = StringDecoder.decode("");
}
