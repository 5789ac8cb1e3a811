package com.pelvavik.plugin;

/**
 * What an ad's button does when it is tapped, in place of opening its URL.
 */
public interface ClickCallback {
    void execute();
}
