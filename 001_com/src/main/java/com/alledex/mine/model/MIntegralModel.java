package com.alledex.mine.model;

/**
 * Points and diamonds: an exchange option (points paid, diamonds got), or the balance after one.
 */
public class MIntegralModel {
    private String diamond_num;
    private String points;

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getPoints() {
        return points;
    }
}
