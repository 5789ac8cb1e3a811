package com.alledex.common.base;

import android.content.Context;

import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CGsonUtils;
import com.blankj.utilcode.util.LogUtils;

/**
 * A module's jump provider; a path whose receiver is not in the app is logged.
 */
public abstract class CBaseJumpProvider implements CJumpIProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void jump(Context context, String path, CIPModel model) {
        LogUtils.iTag(getClass().getSimpleName(), "no receiver in the app for " + path + " " + CGsonUtils.toJson(model));
    }
}
