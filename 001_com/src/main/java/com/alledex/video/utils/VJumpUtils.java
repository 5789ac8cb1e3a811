package com.alledex.video.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseJumpProvider;
import com.alledex.common.model.CIPModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.home.model.CloseHomePlayerEvent;

/**
 * The video-call module's actions, asked for by path. A /video/dialog/* path opens that screen with
 * the model as JSON ("ip_model"); a call that closes or is cancelled stops the home screen's call
 * music. The other events these paths stand for have no receiver in the app yet, so they are logged.
 */
@Route(path = "/video/utils/vjumputils")
public class VJumpUtils extends CBaseJumpProvider {

    @Override
    public void jump(Context context, String path, CIPModel model) {
        if (path.startsWith("/video/dialog/")) {
            ARouter.getInstance().build(path).withString("ip_model", CGsonUtils.toJson(model)).navigation(context);
        } else if ("/video/e/close".equals(path) || "/video/e/cancel".equals(path)) {
            CEventUtils.post(new CloseHomePlayerEvent());
        } else {
            super.jump(context, path, model);
        }
    }
}
