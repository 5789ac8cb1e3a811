/*
 * Holds a user as Gson reads it from JSON. The field names are the keys, so a rename leaves that
 * value null. Counts such as coin_num and points_num are kept as strings, so any arithmetic on
 * them needs parsing first. CMMKVUtils.getUser parses a fresh object on each call, so a setter
 * changes only that object until CMMKVUtils.saveUser stores it again.
 */
package com.alledex.common.model;

/**
 * A user: the logged-in user cached in CMMKVUtils, and the users of lists.
 */
public class CUserModel {
    private String ct_id;
    /**
     * CNetUtils.getBaseParams sends this as user_id with each GET request and leaves the key out
     * while it is null.
     */
    private String user_id;
    private String identity;
    private String nickname;
    private String icon_url;
    private String sex;
    private String age;
    private String follow_num;
    private String fan_num;
    private String points_num;
    private String coin_num;
    private String diamond_num;
    private String is_online;
    private String user_introduce;
    private String user_language;
    private String user_language_name;
    /**
     * user_mqtt_pwd, yunxin_accid and yunxin_token arrive with the user and are stored with it by
     * saveUser.
     */
    private String user_mqtt_pwd;
    private String yunxin_accid;
    private String yunxin_token;
    private String u_ct_id;
    private String productPrice;
    private String productId;

    public String getCt_id() {
        return ct_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getFan_num() {
        return fan_num;
    }

    public String getPoints_num() {
        return points_num;
    }

    /**
     * The count setters take strings, so an updated balance must be formatted first, e.g. 120 as
     * "120".
     */
    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public String getUser_language() {
        return user_language;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }

    public String getUser_language_name() {
        return user_language_name;
    }

    public void setUser_language_name(String user_language_name) {
        this.user_language_name = user_language_name;
    }

    public String getUser_mqtt_pwd() {
        return user_mqtt_pwd;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getU_ct_id() {
        return u_ct_id;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductId() {
        return productId;
    }
}
