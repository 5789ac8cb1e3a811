package com.alledex.home.model;

/**
 * Asks the home screen to start a Google Play purchase.
 */
public class HGoPayEvent {
    private String orderId;
    // The SkuDetails JSON of the product
    private String skuJson;
    private String payType;
    private String payStartLocation;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSkuJson() {
        return skuJson;
    }

    public void setSkuJson(String skuJson) {
        this.skuJson = skuJson;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayStartLocation() {
        return payStartLocation;
    }

    public void setPayStartLocation(String payStartLocation) {
        this.payStartLocation = payStartLocation;
    }
}
