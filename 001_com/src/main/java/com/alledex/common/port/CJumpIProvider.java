package com.alledex.common.port;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alledex.common.model.CIPModel;

/**
 * A module's jump service, found by its route: it runs the action named by path with the
 * parameters in model. context and model may be null.
 */
public interface CJumpIProvider extends IProvider {
    void jump(Context context, String path, CIPModel model);
}
