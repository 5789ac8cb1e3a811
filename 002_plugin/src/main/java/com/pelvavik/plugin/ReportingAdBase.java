/*
 * Reports failure, error and click events for a slot, each with a once-only guard. Clicks and
 * failures are each reported at most once per instance through reportFlags. After one error
 * report, errorReported blocks every later report, clicks and failures included. Nothing is
 * reported unless the slot's reportEnabled is 1.
 */
package com.pelvavik.plugin;

import android.content.Context;

public abstract class ReportingAdBase {
    // bit 1: click reported, bit 2: failure reported
    public int reportFlags;

    public boolean errorReported = false;

    public final boolean canReport(AdSlotInfo slotInfo) {
        // A null slot also disables reporting.
        return !errorReported && slotInfo != null && slotInfo.reportEnabled == 1;
    }

    public void reportFailed(Context context, AdSlotInfo slotInfo) {
        if (canReport(slotInfo)) {
            if ((reportFlags & 2) == 0) {
                reportFlags |= 2;
                AdEventTracker.track(context, 5000, slotInfo);
            }
        }
    }

    public void reportError(Context context, AdSlotInfo slotInfo, String errorCode, String errorMessage) {
        if (canReport(slotInfo)) {
            errorReported = true;
            AdEventTracker.track(context, 7000, slotInfo, String.valueOf(errorCode), errorMessage);
        }
    }

    public void reportClick(Context context, AdSlotInfo slotInfo) {
        if (canReport(slotInfo)) {
            if ((reportFlags & 1) == 0) {
                reportFlags |= 1;
                AdEventTracker.track(context, 4000, slotInfo);
            }
        }
    }
}
