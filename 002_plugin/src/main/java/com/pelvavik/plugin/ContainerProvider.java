/*
 * Gives, on request, the AdContainer that an ad is placed into.
 */
package com.pelvavik.plugin;

public interface ContainerProvider {
    AdContainer getAdContainer();
}
