package com.pelvavik.plugin;

/**
 * A shape style that installs its drawer for the SDK's ad views.
 */
public abstract class RoundRectBase {
    public abstract void install();
}
