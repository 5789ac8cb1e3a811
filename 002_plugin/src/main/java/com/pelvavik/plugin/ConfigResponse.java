package com.pelvavik.plugin;

import java.util.List;

/**
 * The SDK config the ad server sends at start: the data level, the ad networks to start with their
 * app ids, a delayed action, the code ids to cache and the enabled ids.
 */
public class ConfigResponse {
    public int dataLevel;
    public List<ConfigItem> items;
    public List<DelayedAction> delayedActions;
    public List<ConfigDto> configDtos;
    public List<Integer> ids;

    /** One ad network: its type, app id (value) and app name or key (extra). */
    public static class ConfigItem {
        public int type;
        public String value;
        public String extra;
    }

    /** A flag that is set at once and cleared after delay ms. */
    public static class DelayedAction {
        public long delay;
        public String key;
    }
}
