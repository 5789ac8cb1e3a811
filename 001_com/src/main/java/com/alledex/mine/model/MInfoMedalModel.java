package com.alledex.mine.model;

/**
 * One medal: its name and its image.
 */
public class MInfoMedalModel {
    private String medal_name;
    private String medal_img;

    public String getMedal_name() {
        return medal_name;
    }

    public String getMedal_img() {
        return medal_img;
    }
}
