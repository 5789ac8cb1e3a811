package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): a loaded ad. */
public interface MaxAd {
    String getNetworkName();

    double getRevenue();
}
