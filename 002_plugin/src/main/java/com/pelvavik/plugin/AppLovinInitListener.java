/*
 * Marks the AppLovin SDK as started once its initialization reports done.
 */
package com.pelvavik.plugin;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized() {
        AppLovinState.enabled = true;
    }
}
