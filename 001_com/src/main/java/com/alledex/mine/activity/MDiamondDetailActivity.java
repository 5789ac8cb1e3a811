package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * The points or diamond detail (extras sTitle, sType).
 */
@Route(path = "/mine/activity/MDiamondDetailActivity")
public class MDiamondDetailActivity extends CBaseActivity {
}
