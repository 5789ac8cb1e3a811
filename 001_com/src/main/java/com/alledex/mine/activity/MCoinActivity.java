package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The coin packs, listed and bought as the VIP plans are.
 */
@Route(path = "/mine/activity/MCoinActivity")
public class MCoinActivity extends MVipActivity {
    public MCoinActivity() {
        listKey = "pay_coin_list_data";
        payType = "1";
    }
}
