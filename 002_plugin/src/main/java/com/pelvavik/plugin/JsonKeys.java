package com.pelvavik.plugin;

/**
 * Keys of replies and of the web ad's download message.
 */
public interface JsonKeys {
    String FILE_DIR = StringDecoder.decode("");
    String LIST = StringDecoder.decode("");
    String TITLE = StringDecoder.decode("");
    String URL = StringDecoder.decode("");
}
