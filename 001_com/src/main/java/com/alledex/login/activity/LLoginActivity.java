package com.alledex.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CEventUtils;
import com.alledex.login.R;
import com.alledex.login.model.LFinishPageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login entry, opened by LFirstActivity when there is no user: one button opens the account login
 * (LAccountActivity). Closes itself when the login succeeds (LFinishPageEvent).
 */
public class LLoginActivity extends CBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_login);
        CEventUtils.register(this);
        findViewById(R.id.account_login_button).setOnClickListener(
                v -> startActivity(new Intent(this, LAccountActivity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lFinishPageEvent(LFinishPageEvent e) {
        finish();
    }
}
