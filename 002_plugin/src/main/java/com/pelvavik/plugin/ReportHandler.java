package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * AdCache's handler for native ads (type 6): one holder per code id with its load state.
 */
public class ReportHandler extends AdHandler {
    public final Map<String, AdListenerHolder> holders = new HashMap<>();

    /** Marks the code id as loading (state 1) from now. */
    public synchronized void handle(AdItem item) {
        AdListenerHolder holder = holders.get(item.codeId);
        if (holder == null) {
            holder = new AdListenerHolder();
            holders.put(item.codeId, holder);
        }
        holder.state = 1;
        holder.timestamp = System.currentTimeMillis();
    }
}
