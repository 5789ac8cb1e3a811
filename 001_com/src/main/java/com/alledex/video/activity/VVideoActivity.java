package com.alledex.video.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * The video call screen, opened with to_ct_id, call_type, identity_type, linkid and
 * call_back_status. The call itself is not in the app yet.
 */
@Route(path = "/video/activity/VVideoActivity")
public class VVideoActivity extends CBaseActivity {
}
