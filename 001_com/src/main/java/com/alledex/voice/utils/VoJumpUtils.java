package com.alledex.voice.utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseJumpProvider;

/**
 * The voice-call module's actions, asked for by path. The voice-call screens that take
 * /voice/e/mqtt are not in the app yet, so each jump is logged.
 */
@Route(path = "/voice/utils/VoJumpUtils")
public class VoJumpUtils extends CBaseJumpProvider {
}
