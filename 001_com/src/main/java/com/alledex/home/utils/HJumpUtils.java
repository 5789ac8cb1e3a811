package com.alledex.home.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.base.CBaseJumpProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.home.model.HShowBottomChargeEvent;

/**
 * The home module's actions, asked for by path.
 */
@Route(path = "/home/utils/HJumpUtils")
public class HJumpUtils extends CBaseJumpProvider {

    @Override
    public void jump(Context context, String path, CIPModel model) {
        if ("/home/e/charge".equals(path) && model != null) {
            // The home screen fetches the offer of this type ("first_charge" or "card")
            CEventUtils.post(new HShowBottomChargeEvent(model.getCharge_show(), null));
        } else {
            super.jump(context, path, model);
        }
    }
}
