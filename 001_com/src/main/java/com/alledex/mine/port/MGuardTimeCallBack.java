package com.alledex.mine.port;

/**
 * A row of a choice list was tapped; it hands on the row's text.
 */
public interface MGuardTimeCallBack {
    void onSelected(String value);
}
