package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;

/**
 * Keeps the last failure of a waterfall, so that when every group has failed the listener hears
 * the network's own reason rather than a bare no match.
 */
public class AdMatcher {
    public boolean recorded;
    public int sourceType;
    public int code;
    public String message;

    public void recordResult(int sourceType, int code, String message) {
        this.recorded = true;
        this.sourceType = sourceType;
        this.code = code;
        this.message = message;
    }

    public boolean match(Context context, CommonListener listener, List<List<AdSlotInfo>> adGroups) {
        if (!recorded) {
            return false;
        }
        listener.onError(sourceType, code, message);
        return true;
    }
}
