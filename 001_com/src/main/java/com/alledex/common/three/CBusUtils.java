package com.alledex.common.three;

/**
 * Posts on the same bus as CEventUtils.
 */
public class CBusUtils {

    public static void post(Object event) {
        CEventUtils.post(event);
    }
}
