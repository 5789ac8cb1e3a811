package com.alledex.video.utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseJumpProvider;

/**
 * The video-call module's actions, asked for by path. The call screens, dialogs and events these
 * paths reach (/video/e/*, /video/dialog/*) are not in the app yet, so each jump is logged.
 */
@Route(path = "/video/utils/vjumputils")
public class VJumpUtils extends CBaseJumpProvider {
}
