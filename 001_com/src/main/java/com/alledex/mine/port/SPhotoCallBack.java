package com.alledex.mine.port;

/**
 * Taps in a photo grid: the add slot, or the photo at a position.
 */
public interface SPhotoCallBack {
    void onAddClick();

    void onPhotoClick(int position);
}
