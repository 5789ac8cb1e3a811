package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * The own videos (jump_page 0) or photos (jump_page 1).
 */
@Route(path = "/small/activity/SSendSecretActivity")
public class SSendSecretActivity extends CBaseActivity {
}
