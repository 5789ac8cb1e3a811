package com.alledex.home.model;

import com.alledex.common.model.CChargeModel;

import java.util.List;

/**
 * Asks the home screen to show the charge info dialog with these rows.
 */
public class HShowChargeInfoEvent {
    private List<CChargeModel> chargeList;

    public HShowChargeInfoEvent(List<CChargeModel> chargeList) {
        this.chargeList = chargeList;
    }

    public List<CChargeModel> getChargeList() {
        return chargeList;
    }
}
