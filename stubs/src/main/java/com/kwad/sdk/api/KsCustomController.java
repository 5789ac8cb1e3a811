// Stand-in for the Kuaishou ad SDK (no artifact is served): called members only; no ads are served here.
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

/** The host's privacy choices and device data, asked by the SDK. */
public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canReadLocation() {
        return false;
    }

    public boolean canUseMacAddress() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public String getImei() {
        return null;
    }

    public List<String> getInstalledPackages() {
        return null;
    }

    public Location getLocation() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
