/*
 * Sets UnityAdsState.enabled once the Unity Ads SDK reports that its initialization is complete.
 */
package com.pelvavik.plugin;

import com.unity3d.ads.IUnityAdsInitializationListener;

public class UnityAdsInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
        UnityAdsState.enabled = true;
    }
}
