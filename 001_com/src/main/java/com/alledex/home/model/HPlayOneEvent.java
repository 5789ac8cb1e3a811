package com.alledex.home.model;

/**
 * Posted when the short-video tab is chosen.
 */
public class HPlayOneEvent {
}
