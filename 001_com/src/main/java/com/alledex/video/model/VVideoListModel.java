package com.alledex.video.model;

/**
 * A recommended user to call, with the video cover shown for them.
 */
public class VVideoListModel {
    private String own_id;
    private String nickname;
    private String recommend_tag;
    private String video_icon;

    public String getOwn_id() {
        return own_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecommend_tag() {
        return recommend_tag;
    }

    public String getVideo_icon() {
        return video_icon;
    }
}
