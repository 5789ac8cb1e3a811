package com.alledex.home.model;

/**
 * Plays the notification ringtone.
 */
public class HRingEvent {
}
