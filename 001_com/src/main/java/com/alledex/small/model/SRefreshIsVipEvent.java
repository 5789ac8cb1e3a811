package com.alledex.small.model;

/**
 * The user became VIP; SLookLockActivity rereads "isVip".
 */
public class SRefreshIsVipEvent {
}
