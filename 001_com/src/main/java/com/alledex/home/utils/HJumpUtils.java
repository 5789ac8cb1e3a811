package com.alledex.home.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.home.model.HShowBottomChargeEvent;

/**
 * The home module's actions, asked for by path.
 */
@Route(path = "/home/utils/HJumpUtils")
public class HJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void jump(Context context, String path, CIPModel model) {
        if ("/home/e/charge".equals(path) && model != null) {
            // The home screen fetches the offer of this type ("first_charge" or "card")
            CEventUtils.post(new HShowBottomChargeEvent(model.getCharge_show(), null));
        } else {
            LogUtils.iTag("HJumpUtils", "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
        }
    }
}
