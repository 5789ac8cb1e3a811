package com.alledex.mine.port;

/**
 * A row of a choice list was tapped; it hands on the row's text.
 */
public interface MChoiceCallBack {
    void onSelected(String value);
}
