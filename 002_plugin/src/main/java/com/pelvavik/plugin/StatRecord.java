/*
 * Holds one statistics entry and converts it to JSON with short keys for key, count, percent,
 * start time and end time.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 统计记录
 */
public class StatRecord {
    public String key;
    public double percent;
    public int count;
    public long startTime;
    public long endTime;

    /**
     * 对象是否合法
     */
    public boolean isValid() {
        // isValid also requires count and endTime to be valid, but toJson checks only key, percent
        // and startTime. A record with count -1 or endTime 0 therefore still serializes.
        return !TextUtils.isEmpty(key)
                && percent >= 0
                && count >= 0
                && startTime > 0
                && endTime > 0;
    }

    /**
     * 转换为 JSON 对象，数据不完整时返回 null
     */
    public JSONObject toJson() {
        try {
            if (TextUtils.isEmpty(key)
                    || percent < 0
                    || startTime <= 0) {
                return null;
            }

            JSONObject json = new JSONObject();
            json.put("ki", key);
            json.put("kn", count);
            json.put("kp", percent);
            json.put("kt", startTime);
            json.put("ke", endTime);

            return json;
        } catch (Exception e) {
            return null;
        }
    }
}
