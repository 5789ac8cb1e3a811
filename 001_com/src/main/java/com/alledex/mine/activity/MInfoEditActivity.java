package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * Editing the own profile.
 */
@Route(path = "/mine/activity/minfoeditactivity")
public class MInfoEditActivity extends CBaseActivity {
}
