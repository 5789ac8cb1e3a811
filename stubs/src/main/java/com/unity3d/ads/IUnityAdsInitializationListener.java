// Stand-in for the Unity Ads SDK (no artifact is served): called members only; no ads are served here.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
