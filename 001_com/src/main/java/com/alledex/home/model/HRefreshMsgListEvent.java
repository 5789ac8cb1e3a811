package com.alledex.home.model;

/**
 * Asks the message list to reload.
 */
public class HRefreshMsgListEvent {
}
