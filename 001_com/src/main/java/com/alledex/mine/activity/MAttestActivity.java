package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * Anchor attestation, for a user not yet attested.
 */
@Route(path = "/mine/activity/mattestactivity")
public class MAttestActivity extends CBaseActivity {
}
