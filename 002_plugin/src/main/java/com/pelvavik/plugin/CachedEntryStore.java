package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The records stored under "snhpk" (StatRecord), by key, once loadCachedEntries has read them.
 */
public class CachedEntryStore {
    public static final CachedEntryStore INSTANCE = new CachedEntryStore();
    public boolean loaded;
    public final Map<String, StatRecord> entries = new HashMap<>();
}
