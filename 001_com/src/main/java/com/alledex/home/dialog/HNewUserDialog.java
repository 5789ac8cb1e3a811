/*
 * Shows a title-less welcome dialog over a transparent window and keeps the given CNewUserModel in
 * a public field; its OK button only dismisses it.
 */
package com.alledex.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.alledex.common.model.CNewUserModel;
import com.alledex.home.R;

/**
 * Welcomes a new user.
 */
public class HNewUserDialog extends Dialog {
    /**
     * Kept for callers; onCreate never reads it.
     */
    public CNewUserModel newUserModel;

    public HNewUserDialog(Context context, CNewUserModel newUserModel) {
        super(context);
        this.newUserModel = newUserModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_h_new_user);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        findViewById(R.id.tv_new_user_ok).setOnClickListener(v -> dismiss());
    }
}
