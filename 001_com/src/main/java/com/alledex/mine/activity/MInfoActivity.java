package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * A user's profile (extra infoId).
 */
@Route(path = "/mine/activity/minfoactivity")
public class MInfoActivity extends CBaseActivity {
}
