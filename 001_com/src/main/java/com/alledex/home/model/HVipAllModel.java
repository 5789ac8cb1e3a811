/*
 * Wraps the VIP product list in vip_data; it stays null if it is never filled.
 */
package com.alledex.home.model;

import com.alledex.common.model.CPayInfoModel;

import java.util.List;

/**
 * The VIP product list.
 */
public class HVipAllModel {
    private List<CPayInfoModel> vip_data;

    public List<CPayInfoModel> getVip_data() {
        return vip_data;
    }
}
