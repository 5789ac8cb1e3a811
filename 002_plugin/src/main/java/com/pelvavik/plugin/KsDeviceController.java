/*
 * Answers the KsCustomController questions about device data by delegating each permission check
 * and identifier lookup to AdInteractionUtils. Identifiers are read through the shared
 * AdConfigStore.appContext, and the installed package list comes from AdConfigStore.packageSource.
 */
package com.pelvavik.plugin;

import android.location.Location;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

public class KsDeviceController extends KsCustomController {
    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canReadInstalledPackages() {
        return AdInteractionUtils.isPackageListAllowed();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canReadLocation() {
        return AdInteractionUtils.canUseLocation();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUseMacAddress() {
        return AdInteractionUtils.isMacAddressAllowed();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUsePhoneState() {
        return AdInteractionUtils.canUsePhoneState();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getImei() {
        return AdInteractionUtils.getImei(AdConfigStore.appContext);
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public List<String> getInstalledPackages() {
        try {
            // The permission is checked again here, so a refused permission yields null even if
            // the SDK asks anyway; any Throwable from the package source also gives null.
            if (!AdInteractionUtils.isPackageListAllowed()) {
                return null;
            }
            return AdConfigStore.packageSource.getInstalledPackages();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public Location getLocation() {
        try {
            double latitude;
            double longitude;
            // Coordinates are used only when exactly two values come back and both are above zero:
            // [30.5, 120.1] gives a location, while [0.0, 120.1] or a negative longitude gives
            // null.
            double[] locationCoords = AdInteractionUtils.getLocationCoords(AdConfigStore.appContext);
            if (locationCoords.length != 2 || (latitude = locationCoords[0]) <= 0.0d || (longitude = locationCoords[1]) <= 0.0d) {
                return null;
            }
            // The provider name only labels the returned Location.
            Location location = new Location("network");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getMacAddress() {
        return AdInteractionUtils.getMacAddress(AdConfigStore.appContext);
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getOaid() {
        return AdInteractionUtils.getOaid(AdConfigStore.appContext);
    }
}
