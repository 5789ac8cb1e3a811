package com.alledex.small.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.base.CBaseJumpProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.small.model.SRefreshIsVipEvent;

/**
 * The small-video module's actions, asked for by path.
 */
@Route(path = "/small/utils/sjumputils")
public class SJumpUtils extends CBaseJumpProvider {

    @Override
    public void jump(Context context, String path, CIPModel model) {
        if ("/small/e/vip".equals(path)) {
            // The user became VIP: the photo viewer unlocks
            CEventUtils.post(new SRefreshIsVipEvent());
        } else {
            super.jump(context, path, model);
        }
    }
}
