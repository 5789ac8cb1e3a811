package com.alledex.home.model;

/**
 * The first-charge product list with its Play prices.
 */
public class HPayFirstCharEvent {
    private String payType;
    private String payList;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayList(String payList) {
        this.payList = payList;
    }

    public String getPayList() {
        return payList;
    }
}
