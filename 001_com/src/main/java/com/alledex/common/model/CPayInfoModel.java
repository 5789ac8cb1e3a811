/*
 * Describes one purchasable item as the server sends it, plus the store's SkuDetails for its
 * product id once they have been fetched.
 */
package com.alledex.common.model;

import com.android.billingclient.api.SkuDetails;

/**
 * A VIP plan or coin pack; googleInfo holds the store details of its product.
 */
public class CPayInfoModel {
    private String id;
    private String google_product_id;
    private String price;
    private String expir;
    private String expir_type;
    private String default_info;
    /**
     * Null until setGoogleInfo is called, so code that needs the store's price must check it
     * first.
     */
    private SkuDetails googleInfo;

    public String getId() {
        return id;
    }

    public String getGoogle_product_id() {
        return google_product_id;
    }

    /**
     * Replacing the product id changes which store item googleInfo is meant to match.
     */
    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public String getPrice() {
        return price;
    }

    public String getExpir() {
        return expir;
    }

    public String getExpir_type() {
        return expir_type;
    }

    public String getDefault_info() {
        return default_info;
    }

    public SkuDetails getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(SkuDetails googleInfo) {
        this.googleInfo = googleInfo;
    }
}
