package com.alledex.home.model;

/**
 * Stops the home screen's call music.
 */
public class CloseHomePlayerEvent {
}
