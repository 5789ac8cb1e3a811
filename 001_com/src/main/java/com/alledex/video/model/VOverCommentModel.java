package com.alledex.video.model;

/**
 * A preset comment offered after a call.
 */
public class VOverCommentModel {
    private String id;
    private String comment;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }
}
