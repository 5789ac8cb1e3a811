package com.pelvavik.plugin;

import java.util.Map;

/**
 * What a request carries besides its body.
 */
public interface AdResultCallback {
    String getTitle();

    Map<String, Object> getExtras();

    String getDescription();
}
