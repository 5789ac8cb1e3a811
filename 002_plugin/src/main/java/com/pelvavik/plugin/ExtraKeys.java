/*
 * Each constant is decoded once by StringDecoder when the interface is first initialised, then
 * reused.
 */
package com.pelvavik.plugin;

/**
 * Intent extras and request extras.
 */
public interface ExtraKeys {
    String AD_ID = StringDecoder.decode("");
    String TITLE = StringDecoder.decode("");
    String URL = StringDecoder.decode("");
    String extraKeyA = StringDecoder.decode("");
    String extraKeyB = StringDecoder.decode("");
}
