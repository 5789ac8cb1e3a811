package com.pelvavik.plugin;

/**
 * The body of a device report (DeviceDataCollector.report); it carries the collected fields.
 */
public class ReportPayload {
}
