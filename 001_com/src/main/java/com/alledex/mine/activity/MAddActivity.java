package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * The attested anchor's page.
 */
@Route(path = "/mine/activity/MAddActivity")
public class MAddActivity extends CBaseActivity {
}
