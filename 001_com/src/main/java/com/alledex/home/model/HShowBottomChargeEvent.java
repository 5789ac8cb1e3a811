package com.alledex.home.model;

/**
 * Asks the home screen for the bottom charge offer of a type ("first_charge" or "card").
 */
public class HShowBottomChargeEvent {
    private String type;
    private String showType;

    public HShowBottomChargeEvent(String type, String showType) {
        this.type = type;
        this.showType = showType;
    }

    public String getType() {
        return type;
    }

    public String getShowType() {
        return showType;
    }
}
