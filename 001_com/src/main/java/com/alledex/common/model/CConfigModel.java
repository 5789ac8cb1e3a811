/*
 * Holds the server's config as Gson reads it. The field names match the JSON keys, so renaming a
 * field leaves it unset.
 */
package com.alledex.common.model;

/**
 * The app config from getConfig, cached in CMMKVUtils.
 */
public class CConfigModel {
    /**
     * The _is_open values and the other text settings are kept as strings, exactly as sent.
     */
    private String ad_is_open;
    private String vchat_im_key;
    private int dialog_play_show;
    private String video_float_screen;
    /**
     * An int missing from the JSON stays 0, so a reader can't tell an absent value from zero.
     */
    private int mqtt_initial;
    private int mqtt_max;
    private int ad_sdk_type;
    private int heartbeat_time;
    private String invitation_is_open;
    private int ad_request_max;

    public String getAd_is_open() {
        return ad_is_open;
    }

    public String getVchat_im_key() {
        return vchat_im_key;
    }

    public int getDialog_play_show() {
        return dialog_play_show;
    }

    public String getVideo_float_screen() {
        return video_float_screen;
    }

    public int getMqtt_initial() {
        return mqtt_initial;
    }

    public int getMqtt_max() {
        return mqtt_max;
    }

    public int getAd_sdk_type() {
        return ad_sdk_type;
    }

    public int getHeartbeat_time() {
        return heartbeat_time;
    }

    public String getInvitation_is_open() {
        return invitation_is_open;
    }

    public int getAd_request_max() {
        return ad_request_max;
    }
}
