package com.alledex.home.model;

/**
 * Asks the home screen to recheck the bottom charge bar.
 */
public class HChargeBottomEvent {
}
