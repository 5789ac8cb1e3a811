package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * A web page (extras url, no_title).
 */
@Route(path = "/mine/activity/MWebActivity")
public class MWebActivity extends CBaseActivity {
}
