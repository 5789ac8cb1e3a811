// Stand-in for the Sigmob (WindAds) SDK (no artifact is served): called members only; no ads are served here.
package com.sigmob.windad;

/** Built by reflection from the plug-in's WindAdOptionsFactory. */
public class WindAdOptions {
    public WindAdOptions(String appId, String appKey, boolean debug) {
    }
}
