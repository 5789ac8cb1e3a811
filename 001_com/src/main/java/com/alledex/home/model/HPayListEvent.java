package com.alledex.home.model;

/**
 * A product list (CPayInfoModel JSON) whose Play prices the home screen looks up.
 */
public class HPayListEvent {
    private String payType;
    private String payList;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayList() {
        return payList;
    }

    public void setPayList(String payList) {
        this.payList = payList;
    }
}
