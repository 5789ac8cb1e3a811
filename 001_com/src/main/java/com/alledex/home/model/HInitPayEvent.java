package com.alledex.home.model;

/**
 * Asks the home screen to connect billing.
 */
public class HInitPayEvent {
}
