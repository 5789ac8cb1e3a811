package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): a load or display error. */
public interface MaxError {
    int getCode();

    String getMessage();
}
