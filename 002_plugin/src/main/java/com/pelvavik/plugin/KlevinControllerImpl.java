/*
 * Supplies device identifiers, location and permission flags to the ad SDK's custom controller.
 * Each value is read from AdInteractionUtils using the stored context.
 */
package com.pelvavik.plugin;

import android.location.Location;

import com.tencent.klevin.KlevinCustomController;

public class KlevinControllerImpl extends KlevinCustomController {

    public String getDevImei() {
        return AdInteractionUtils.getImei(AdConfigStore.context);
    }

    public String getDevOaid() {
        return AdInteractionUtils.getOaid(AdConfigStore.context);
    }

    public Location getLocation() {
        try {
            double[] coords = AdInteractionUtils.getLocationCoords(AdConfigStore.context);
            // A location is built only from exactly two values with both latitude and longitude
            // above zero. For example, 31.2 and 121.5 give a location, while -33.9 and 18.4 return
            // null, as does any exception.
            if (coords.length == 2) {
                double lat = coords[0];
                double lng = coords[1];
                if (lat > 0.0 && lng > 0.0) {
                    Location location = new Location("network");
                    location.setLatitude(lat);
                    location.setLongitude(lng);
                    return location;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isCanUseLocation() {
        return AdInteractionUtils.canUseLocation();
    }

    public boolean isCanUsePhoneState() {
        return AdInteractionUtils.canUsePhoneState();
    }

    public boolean isCanUseWifiState() {
        return AdInteractionUtils.canUseWifiState();
    }
}
