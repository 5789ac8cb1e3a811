package com.alledex.mine.model;

/**
 * A video's file details; the cover image is what a list shows.
 */
public class MVideoSizeModel {
    private String cover;

    public String getCover() {
        return cover;
    }
}
