package com.alledex.home.model;

/**
 * Asks the home screen to show the coin recharge dialog.
 */
public class HCoinRechargePopupWindowEvent {
}
