package com.alledex.video.model;

/**
 * A gift received in a call, with how many.
 */
public class VGiftModel {
    private String quantity;
    private String gift_name;
    private String gift_img;

    public String getQuantity() {
        return quantity;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }
}
