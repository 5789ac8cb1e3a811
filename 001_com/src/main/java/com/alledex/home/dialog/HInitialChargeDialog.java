package com.alledex.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CEventUtils;
import com.alledex.home.R;
import com.alledex.home.model.HInitialChargeModel;
import com.alledex.home.model.HShowBottomChargeEvent;

/**
 * The first-recharge offer. Its button asks the home screen for the first-charge offer
 * (HShowBottomChargeEvent "first_charge"), which leads to the purchase.
 */
public class HInitialChargeDialog extends Dialog {
    public HInitialChargeModel model;

    public HInitialChargeDialog(FragmentActivity activity, HInitialChargeModel model) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_h_initial_charge);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        findViewById(R.id.tv_initial_charge_go).setOnClickListener(v -> {
            CEventUtils.post(new HShowBottomChargeEvent("first_charge", null));
            dismiss();
        });
        findViewById(R.id.iv_initial_charge_close).setOnClickListener(v -> dismiss());
    }
}
