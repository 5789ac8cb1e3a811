package com.alledex.mine.model;

/**
 * The medals the user wears have changed.
 */
public class MMedalEvent {
}
