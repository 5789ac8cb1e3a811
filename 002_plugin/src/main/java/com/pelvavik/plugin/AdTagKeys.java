package com.pelvavik.plugin;

/**
 * The ad server's address, paths, channels and reply keys.
 */
public interface AdTagKeys {
    String BASE_URL = StringDecoder.decode("");
    String CODE = StringDecoder.decode("");
    String MESSAGE = StringDecoder.decode("");
    String REPORT_PATH = StringDecoder.decode("");
    String adInfoChannel = StringDecoder.decode("");
    String channelName = StringDecoder.decode("");
    String storedKey = StringDecoder.decode("");
}
