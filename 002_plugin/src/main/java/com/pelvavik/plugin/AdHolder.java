package com.pelvavik.plugin;

/**
 * Holds the ad a banner adapter draws its view from.
 */
public abstract class AdHolder {
}
