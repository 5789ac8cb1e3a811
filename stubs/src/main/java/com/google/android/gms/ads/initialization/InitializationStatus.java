// Stand-in for Google Mobile Ads (AdMob) (no artifact is served): called members only; no ads are served here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
