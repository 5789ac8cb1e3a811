/*
 * A read-only banner entry with h5_url, banner_url and type, all Strings filled without setters.
 */
package com.alledex.home.model;

/**
 * A banner of the Mine tab.
 */
public class HVideoBannerModel {
    private String h5_url;
    private String banner_url;
    private String type;

    public String getH5_url() {
        return h5_url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getType() {
        return type;
    }
}
