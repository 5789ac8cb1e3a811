/*
 * Carries a searched user's profile fields as strings, plus a list of their videos, with getters
 * only. Nothing in the class sets them, so any field may be null.
 */
package com.alledex.mine.model;

import java.util.List;

/**
 * A user found by a search, with their latest videos.
 */
public class NSearchModel {
    private String ct_id;
    private String nickname;
    private String user_introduce;
    private String icon_url;
    private String experience_img;
    private String identity;
    private String sex;
    private String is_online;
    private String city;
    /**
     * Each entry holds a post id, an author id and a details object carrying the cover; the list
     * itself may be null.
     */
    private List<MSearchVideoModel> videos;

    public String getCt_id() {
        return ct_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getExperience_img() {
        return experience_img;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getCity() {
        return city;
    }

    public List<MSearchVideoModel> getVideos() {
        return videos;
    }
}
