/*
 * When the Audience Network SDK finishes initializing, consent is recorded as granted.
 */
package com.pelvavik.plugin;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized() {
        PrivacyConsent.setConsentGranted(true);
    }
}
