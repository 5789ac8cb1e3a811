package com.alledex.mine.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CGsonUtils;

/**
 * The mine module's actions, asked for by path.
 */
@Route(path = "/mine/utils/mjumputils")
public class MJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * The mine screens that take /mine/e/* (payList, payRefresh, vip, refreshAdAddCoin) are not in the app yet, so each jump is logged.
     */
    @Override
    public void jump(Context context, String path, CIPModel model) {
        LogUtils.iTag("MJumpUtils", "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
    }
}
