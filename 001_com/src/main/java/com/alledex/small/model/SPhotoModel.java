package com.alledex.small.model;

/**
 * A photo of the viewer; a non-empty lock keeps it hidden from users who are not VIP.
 */
public class SPhotoModel {
    private String id;
    private String url;
    private String lock;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
