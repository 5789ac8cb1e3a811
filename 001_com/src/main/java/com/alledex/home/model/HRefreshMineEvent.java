package com.alledex.home.model;

/**
 * Asks the Mine tab to reload the user.
 */
public class HRefreshMineEvent {
}
