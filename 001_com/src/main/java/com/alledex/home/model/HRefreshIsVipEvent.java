package com.alledex.home.model;

/**
 * Posted after a VIP purchase went through.
 */
public class HRefreshIsVipEvent {
}
