package com.alledex.home.model;

/**
 * Shows the Mine tab.
 */
public class HShowMineEvent {
}
