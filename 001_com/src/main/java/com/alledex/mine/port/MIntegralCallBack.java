package com.alledex.mine.port;

/**
 * An exchange option was chosen: num points for incDiamond diamonds.
 */
public interface MIntegralCallBack {
    void onExchange(String num, String incDiamond);
}
