/*
 * Carries the arguments of a jump from the caller to a CJumpIProvider. The caller sets what the
 * action needs and leaves the rest unset. Nearly every field has only a setter, so the values are
 * read back by reflection: for example, CBaseJumpProvider logs the model through
 * CGsonUtils.toJson, and Gson writes each set field under its field name.
 */
package com.alledex.common.model;

/**
 * The parameters handed to a CJumpIProvider with a jump.
 */
public class CIPModel {
    /**
     * The field names double as the JSON keys in that output, so renaming one changes what the log
     * shows and what any code reading that JSON sees.
     */
    private String msg_type;
    private String mqtt_result;
    private String pay_type;
    private String payList;
    private String tel_channel_id;
    private String tel_status;
    private String tel_id;
    private String call_from;
    /**
     * Nested models are written as nested objects by toJson, and null ones are left out.
     */
    private CUserModel user_info;
    private String to_ct_id;
    private String is_virtual;
    private String virtual_video_url;
    /**
     * The ints default to 0 when never set, and unlike null strings they are always written out.
     */
    private int call_back_status;
    private String identity_type;
    private String tel_type;
    private String msg;
    private String second;
    private String wish_gift;
    private String propsUseResult;
    /**
     * call_channel_id, tel_channel_id and the other string fields hold text exactly as given;
     * nothing here checks or converts them.
     */
    private String call_channel_id;
    private String call_version_name;
    private String match_price;
    private String hang_up_time_limit;
    private ZbInfoModel zb_user_info;
    private String virtual_img_url;
    private CTelVirtualVideoModel after_video;
    private String virtual_answer_tel;
    private String question_id;
    private String im_type;
    /**
     * availableSeconds is an int, while second is kept as text, so a caller with a number for
     * second must turn it into a string first.
     */
    private int availableSeconds;
    private String pay_result;
    private String charge_show;

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMqtt_result(String mqtt_result) {
        this.mqtt_result = mqtt_result;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPayList(String payList) {
        this.payList = payList;
    }

    public void setTel_channel_id(String tel_channel_id) {
        this.tel_channel_id = tel_channel_id;
    }

    public void setTel_status(String tel_status) {
        this.tel_status = tel_status;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setCall_from(String call_from) {
        this.call_from = call_from;
    }

    public void setUser_info(CUserModel user_info) {
        this.user_info = user_info;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public void setVirtual_video_url(String virtual_video_url) {
        this.virtual_video_url = virtual_video_url;
    }

    public void setCall_back_status(int call_back_status) {
        this.call_back_status = call_back_status;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public void setTel_type(String tel_type) {
        this.tel_type = tel_type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setWish_gift(String wish_gift) {
        this.wish_gift = wish_gift;
    }

    public void setPropsUseResult(String propsUseResult) {
        this.propsUseResult = propsUseResult;
    }

    public void setCall_channel_id(String call_channel_id) {
        this.call_channel_id = call_channel_id;
    }

    public void setCall_version_name(String call_version_name) {
        this.call_version_name = call_version_name;
    }

    public void setMatch_price(String match_price) {
        this.match_price = match_price;
    }

    public void setHang_up_time_limit(String hang_up_time_limit) {
        this.hang_up_time_limit = hang_up_time_limit;
    }

    public void setZb_user_info(ZbInfoModel zb_user_info) {
        this.zb_user_info = zb_user_info;
    }

    public void setVirtual_img_url(String virtual_img_url) {
        this.virtual_img_url = virtual_img_url;
    }

    public void setAfter_video(CTelVirtualVideoModel after_video) {
        this.after_video = after_video;
    }

    public void setVirtual_answer_tel(String virtual_answer_tel) {
        this.virtual_answer_tel = virtual_answer_tel;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setIm_type(String im_type) {
        this.im_type = im_type;
    }

    public void setAvailableSeconds(int availableSeconds) {
        this.availableSeconds = availableSeconds;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    /**
     * charge_show is the one field that can also be read back directly, without going through
     * JSON.
     */
    public String getCharge_show() {
        return charge_show;
    }

    public void setCharge_show(String charge_show) {
        this.charge_show = charge_show;
    }
}
