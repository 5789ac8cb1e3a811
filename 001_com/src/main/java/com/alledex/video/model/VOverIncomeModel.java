package com.alledex.video.model;

/**
 * A line of a call's income.
 */
public class VOverIncomeModel {
    private String info;

    public String getInfo() {
        return info;
    }
}
