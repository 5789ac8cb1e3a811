package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * Settings.
 */
@Route(path = "/mine/activity/mdeployactivity")
public class MDeployActivity extends CBaseActivity {
}
