package com.alledex.home.model;

/**
 * Asks the Mine tab to run the anchor attestation check.
 */
public class HJumpAnchorEvent {
}
