package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (not served): the placeholder ad a stand-in load answers, and
 * the error an empty ad unit id answers.
 */
public class StubMaxAd implements MaxAd, MaxError {
    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    @Override
    public int getCode() {
        return -5603;
    }

    @Override
    public String getMessage() {
        return "invalid ad unit id";
    }
}
