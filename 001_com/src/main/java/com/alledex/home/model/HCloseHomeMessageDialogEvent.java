package com.alledex.home.model;

/**
 * Closes the home screen's new-message hint.
 */
public class HCloseHomeMessageDialogEvent {
}
