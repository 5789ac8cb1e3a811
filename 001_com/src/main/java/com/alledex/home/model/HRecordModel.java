/*
 * A read-only call record. No field has a setter, so all are filled reflectively. Nearly all are
 * Strings, including add_time, minute and the status codes, so callers parse or compare them as
 * text. Only star_num is numeric, and it reads 0 when absent.
 */
package com.alledex.home.model;

/**
 * A call record: who, when, video or audio, the other side's state and how the call ended.
 */
public class HRecordModel {
    /**
     * Kept as the raw text that was filled in; nothing here parses it into a time.
     */
    private String add_time;
    private String nickname;
    private String icon_url;
    private String to_ct_id;
    private String tel_type;
    private String is_online;
    private String tel_status;
    private int star_num;
    private String minute;
    private String type;
    private String tel_off_status;

    public String getAdd_time() {
        return add_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public String getTel_type() {
        return tel_type;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getTel_status() {
        return tel_status;
    }

    public int getStar_num() {
        return star_num;
    }

    public String getMinute() {
        return minute;
    }

    public String getType() {
        return type;
    }

    public String getTel_off_status() {
        return tel_off_status;
    }
}
