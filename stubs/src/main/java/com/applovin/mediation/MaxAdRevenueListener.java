package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): the revenue of a shown ad. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
