package com.pelvavik.fusionsdk;

/**
 * The result of FusionAdSDK.init.
 */
public interface IFusionAdSDKListener {
    void onSdkInitSuccess();

    void onSdkInitFail();
}
