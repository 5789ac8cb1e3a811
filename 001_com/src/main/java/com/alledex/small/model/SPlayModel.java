/*
 * A read-only video post: each field has a getter but no setter, and an unset field reads as null.
 * SSmallAdapter reads only the id and the cover.
 */
package com.alledex.small.model;

/**
 * A video post: its id, its author and the video.
 */
public class SPlayModel {
    private String id;
    private String ct_id;
    private String nickname;
    private String cover;
    private String video_url;

    public String getId() {
        return id;
    }

    public String getCt_id() {
        return ct_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo_url() {
        return video_url;
    }
}
