/*
 * Holds an anchor's id and call video URL as read from JSON; each is null when absent.
 */
package com.alledex.common.model;

/**
 * The anchor of a call.
 */
public class ZbInfoModel {
    private String zb_ct_id;
    private String call_video_url;

    public String getZb_ct_id() {
        return zb_ct_id;
    }

    public String getCall_video_url() {
        return call_video_url;
    }
}
