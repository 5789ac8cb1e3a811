package com.alledex.news.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CGsonUtils;

/**
 * The news module's actions, asked for by path.
 */
@Route(path = "/news/utils/NJumpUtils")
public class NJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * No news action is asked for yet, so each jump is logged.
     */
    @Override
    public void jump(Context context, String path, CIPModel model) {
        LogUtils.iTag("NJumpUtils", "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
    }
}
