package com.alledex.video.dialog;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.video.databinding.DialogVInviteBinding;

/**
 * A user's call invite, opened with the invite as JSON ("ip_model").
 */
@Route(path = "/video/dialog/vinvitedialog")
public class VInviteDialog extends CBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogVInviteBinding.inflate(getLayoutInflater()).getRoot());
    }
}
