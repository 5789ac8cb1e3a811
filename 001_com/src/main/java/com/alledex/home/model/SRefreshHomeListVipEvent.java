package com.alledex.home.model;

/**
 * Posted after the user was reloaded, so the home lists recheck the VIP state.
 */
public class SRefreshHomeListVipEvent {
}
