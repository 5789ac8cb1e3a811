/*
 * Robolectric test of StatRecord.toJson: it gives null when only the key is set, and an object of
 * five short keys once count, percent, start and end times are filled in.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatRecordTest {

    @Test
    public void toJsonNeedsKeyAndStartAndGivesTheFiveKeys() throws Exception {
        StatRecord record = new StatRecord();
        record.key = "splash";
        assertNull(record.toJson());

        record.count = 3;
        record.percent = 0.5;
        record.startTime = 100L;
        record.endTime = 200L;
        JSONObject json = record.toJson();
        // Exactly five keys, so no other field is written.
        assertEquals(5, json.length());
        assertEquals("splash", json.getString("ki"));
        assertEquals(3, json.getInt("kn"));
        assertEquals(0.5, json.getDouble("kp"), 0);
        assertEquals(100L, json.getLong("kt"));
        assertEquals(200L, json.getLong("ke"));
    }
}
