package com.alledex.mine.port;

/**
 * The "more" button of a row in the visitor list.
 */
public interface MVisitorCallBack {
    void onMoreClick(int position);
}
