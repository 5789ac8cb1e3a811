package com.alledex.home.model;

/**
 * Asks the home screen to show the first-charge dialog.
 */
public class HFirstConfigEvent {
}
