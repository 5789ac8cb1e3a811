/*
 * Plain AdResultCallback holding a title, a description and an extras map. The map starts empty
 * and is returned as is, so callers' changes to it are kept.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

public class SimpleAdInfo implements AdResultCallback {

    public String title;

    public String description;

    public Map<String, Object> extras = new HashMap<>();

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Map<String, Object> getExtras() {
        return this.extras;
    }

    @Override
    public String getDescription() {
        return this.description;
    }
}
