package com.alledex.home.model;

import com.alledex.common.model.CPlayGiftModel;

/**
 * A gift notice for the home screen to show.
 */
public class PlayGiftEvent {
    private CPlayGiftModel giftModel;

    public PlayGiftEvent(CPlayGiftModel giftModel) {
        this.giftModel = giftModel;
    }

    public CPlayGiftModel getGiftModel() {
        return giftModel;
    }
}
