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

    public HGoPayEvent(String orderId, String skuJson, String payType, String payStartLocation) {
        this.orderId = orderId;
        this.skuJson = skuJson;
        this.payType = payType;
        this.payStartLocation = payStartLocation;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSkuJson() {
        return skuJson;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayStartLocation() {
        return payStartLocation;
    }
}
