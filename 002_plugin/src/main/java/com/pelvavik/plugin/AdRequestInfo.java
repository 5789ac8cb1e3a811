/*
 * Data for one ad request: slot groups, keywords, a priority that starts at -1, and load and
 * expiry times.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

public class AdRequestInfo {
    public String adId;
    public int priority = -1;
    public int adType;
    public List<List<AdSlotInfo>> adGroups;
    public final List<String> keywords = new ArrayList<>();
    public long loadTime;
    public long expireTime;
}
