package com.pelvavik.plugin;

/**
 * What a tap on an ad view needs: whether the ad takes clicks, the reward listener to tell, and
 * the ad's click tracking.
 */
public class InteractionData {
    public boolean clickable;
    public boolean interactive;
    public int listenerId;
    public AdTrackingListener tracking;
}
