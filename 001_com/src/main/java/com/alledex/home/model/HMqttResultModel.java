/*
 * Holds every field a call-signalling message may carry. There is no constructor or setter, so
 * values can only arrive reflectively, for example through a JSON mapper, and such a mapper needs
 * the snake_case names to match the message keys. Most values are Strings, including flags and
 * counts such as is_virtual and second, so callers compare or parse them as text. GoInviteEvent
 * extends it with the call kind and the anchor id.
 */
package com.alledex.home.model;

import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.ZbInfoModel;

/**
 * A call-signalling message received over MQTT (msg_type picks the meaning).
 */
public class HMqttResultModel {
    private String msg_type;
    private String call_type;
    private String tel_id;
    private String call_channel_id;
    private String call_version_name;
    private String is_virtual;
    private String hang_up_time_limit;
    private String question_id;
    private String im_type;
    private String virtual_answer_tel;
    private String tel_channel_id;
    private String tel_status;
    private String zb_user_id;
    private String tel_type;
    private String msg;
    private String second;
    private String wish_gift;
    private ZbInfoModel zb_user_info;
    private CUserModel user_info;
    private CTelVirtualVideoModel before_video;
    private CTelVirtualVideoModel after_video;
    /**
     * Both int fields read 0 when never filled.
     */
    private int call_back_status;
    /**
     * Its name is camel case, unlike the others; if fields are filled by name matching, renaming
     * it changes which key fills it.
     */
    private int availableSeconds;
    // Map of user id to match price
    private Object zb_price;

    public String getMsg_type() {
        return msg_type;
    }

    public String getCall_type() {
        return call_type;
    }

    public String getTel_id() {
        return tel_id;
    }

    public String getCall_channel_id() {
        return call_channel_id;
    }

    public String getCall_version_name() {
        return call_version_name;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public String getHang_up_time_limit() {
        return hang_up_time_limit;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getIm_type() {
        return im_type;
    }

    public String getVirtual_answer_tel() {
        return virtual_answer_tel;
    }

    public String getTel_channel_id() {
        return tel_channel_id;
    }

    public String getTel_status() {
        return tel_status;
    }

    public String getZb_user_id() {
        return zb_user_id;
    }

    public String getTel_type() {
        return tel_type;
    }

    public String getMsg() {
        return msg;
    }

    public String getSecond() {
        return second;
    }

    public String getWish_gift() {
        return wish_gift;
    }

    public ZbInfoModel getZb_user_info() {
        return zb_user_info;
    }

    public CUserModel getUser_info() {
        return user_info;
    }

    public CTelVirtualVideoModel getBefore_video() {
        return before_video;
    }

    public CTelVirtualVideoModel getAfter_video() {
        return after_video;
    }

    public int getCall_back_status() {
        return call_back_status;
    }

    public int getAvailableSeconds() {
        return availableSeconds;
    }

    /**
     * The value is declared Object, so callers must check its runtime type before reading prices
     * from it.
     */
    public Object getZb_price() {
        return zb_price;
    }
}
