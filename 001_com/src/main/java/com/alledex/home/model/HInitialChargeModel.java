package com.alledex.home.model;

/**
 * The first-charge offer: its product and whether the user has paid before.
 */
public class HInitialChargeModel {
    private String google_product_id;
    // 0 = never paid
    private int is_pay;

    public String getGoogle_product_id() {
        return google_product_id;
    }

    public int getIs_pay() {
        return is_pay;
    }
}
