package com.alledex.home.model;

/**
 * Starts the home screen's call music.
 */
public class HGoHomePlayerEvent {
}
