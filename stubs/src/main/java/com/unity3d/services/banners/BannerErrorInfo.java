package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK (not served): why a banner did not load. */
public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
