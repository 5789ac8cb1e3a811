package com.alledex.video.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CGsonUtils;

/**
 * The video-call module's actions, asked for by path.
 */
@Route(path = "/video/utils/vjumputils")
public class VJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * The call screens, dialogs and events these paths reach (/video/e/*, /video/dialog/*) are not in the app yet, so each jump is logged.
     */
    @Override
    public void jump(Context context, String path, CIPModel model) {
        LogUtils.iTag("VJumpUtils", "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
    }
}
