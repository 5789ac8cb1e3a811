package com.alledex.home.model;

/**
 * Asks the home screen for the first-charge setting.
 */
public class HChargeEvent {
}
