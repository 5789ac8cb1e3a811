package com.alledex.mine.utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseJumpProvider;

/**
 * The mine module's actions, asked for by path. The mine screens that take /mine/e/* (payList,
 * payRefresh, vip, refreshAdAddCoin) are not in the app yet, so each jump is logged.
 */
@Route(path = "/mine/utils/mjumputils")
public class MJumpUtils extends CBaseJumpProvider {
}
