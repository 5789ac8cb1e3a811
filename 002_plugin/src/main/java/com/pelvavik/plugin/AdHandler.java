package com.pelvavik.plugin;

/**
 * A handler AdCache keeps per ad type.
 */
public abstract class AdHandler {
}
