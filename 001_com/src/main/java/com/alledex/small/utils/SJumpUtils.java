package com.alledex.small.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.small.model.SRefreshIsVipEvent;

/**
 * The small-video module's actions, asked for by path.
 */
@Route(path = "/small/utils/sjumputils")
public class SJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void jump(Context context, String path, CIPModel model) {
        if ("/small/e/vip".equals(path)) {
            // The user became VIP: the photo viewer unlocks
            CEventUtils.post(new SRefreshIsVipEvent());
        } else {
            LogUtils.iTag("SJumpUtils", "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
        }
    }
}
