package com.alledex.mine.model;

/**
 * A video in a search result: the post, its author and its cover.
 */
public class MSearchVideoModel {
    private String id;
    private String user_id;
    private MVideoSizeModel video_info;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public MVideoSizeModel getVideo_info() {
        return video_info;
    }
}
