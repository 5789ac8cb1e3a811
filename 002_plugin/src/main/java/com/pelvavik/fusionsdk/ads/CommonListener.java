package com.pelvavik.fusionsdk.ads;

/**
 * Base of every ad listener: a load or show failure (adType is the ad source type, 0 when none).
 */
public interface CommonListener {
    void onError(int adType, int code, String msg);
}
