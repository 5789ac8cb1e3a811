package com.alledex.mine.model;

/**
 * Posted when points were exchanged: the new diamond and point balances.
 */
public class MDiamondEvent {
    private String diamond_num;
    private String points;

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
