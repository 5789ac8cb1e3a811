package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * The users followed (jumpType 0) or the fans (jumpType 1) of to_wowo_id.
 */
@Route(path = "/mine/activity/mattentionactivity")
public class MAttentionActivity extends CBaseActivity {
}
