package com.alledex.mine.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * The diamond or points detail screen; it shows the title it is opened with (sTitle).
 */
@Route(path = "/mine/activity/MDiamondDetailActivity")
public class MDiamondDetailActivity extends CBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("sTitle"));
    }
}
