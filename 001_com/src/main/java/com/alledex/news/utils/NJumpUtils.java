package com.alledex.news.utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseJumpProvider;

/**
 * The news module's actions, asked for by path. No news action is asked for yet, so each jump is
 * logged.
 */
@Route(path = "/news/utils/NJumpUtils")
public class NJumpUtils extends CBaseJumpProvider {
}
