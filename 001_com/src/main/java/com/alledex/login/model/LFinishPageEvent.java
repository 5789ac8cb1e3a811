package com.alledex.login.model;

/**
 * Posted after a successful login; every open login page finishes itself.
 */
public class LFinishPageEvent {
}
