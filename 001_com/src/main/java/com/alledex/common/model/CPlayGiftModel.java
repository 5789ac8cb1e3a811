package com.alledex.common.model;

/**
 * A gift played on the floating screen.
 */
public class CPlayGiftModel {
    private String banner_type;

    public String getBanner_type() {
        return banner_type;
    }
}
