/*
 * Keeps one process-wide consent flag; the setter stores the given value and returns it.
 */
package com.pelvavik.plugin;

public class PrivacyConsent {

    public static boolean consentGranted = false;

    public static boolean setConsentGranted(boolean consentGranted) {
        PrivacyConsent.consentGranted = consentGranted;
        return consentGranted;
    }

}
