package com.alledex.home.model;

/**
 * How many purchases of a kind (buy_vip/buy_coin) the user has made.
 */
public class HPayCheckFirstModel {
    private int times;
    private String pay_type;

    public int getTimes() {
        return times;
    }

    public String getPay_type() {
        return pay_type;
    }
}
