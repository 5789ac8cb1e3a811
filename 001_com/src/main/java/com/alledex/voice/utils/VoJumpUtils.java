package com.alledex.voice.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CGsonUtils;

/**
 * The voice-call module's actions, asked for by path.
 */
@Route(path = "/voice/utils/VoJumpUtils")
public class VoJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * The voice-call screens that take /voice/e/mqtt are not in the app yet, so each jump is logged.
     */
    @Override
    public void jump(Context context, String path, CIPModel model) {
        LogUtils.iTag("VoJumpUtils", "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
    }
}
